/*
 * Wraps one SQLite database that holds six tables: standards, courses, subjects per course,
 * subject names, questions and last-quiz answers. The nested helper creates every table on first
 * open and drops and recreates them all when the version changes. Callers must call open() before
 * any insert, query, update or delete, and close() afterwards. The get methods return nothing:
 * they read a whole table and copy its rows into static maps and arrays on Global, where other
 * screens read them.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Dbcon {
    /**
     * The column-name constants are used both in the CREATE TABLE strings and in the ContentValues
     * and queries. Changing one changes the schema only for newly created databases, unless
     * DATABASE_VERSION is also raised.
     */
    public static final String STANDARDid = "_id";
    public static final String STANDARD = "persons_name";


    public static final String COURSEID = "courseid";
    public static final String COURSE = "course";
    public static final String STANDARDcid = "standardid";


    public static final String SUBJECT_NAME_ID = "subject_name_id";
    public static final String SUBJECT_NAME = "subject_name";


    public static final String SUBJECTID = "subject_id";
    public static final String SUBJECTS_ALL = "subjects_all";
    public static final String COURSEidSub = "course_id_g";


    public static final String QUESTION_ID = "question_id";
    public static final String COURSE_ID_Q = "course_id_q";
    public static final String SUBJECT_ID_Q = "subject_id_q";
    public static final String QUESTION = "question";
    public static final String ANSWER = "answer";
    public static final String OPTION1 = "option1";
    public static final String OPTION2 = "option2";
    public static final String OPTION3 = "option3";
    public static final String TYPE = "type";
    public static final String OPTION4 = "option4";

    public static final String LAST_id = "last_id";
    /**
     * This shares its string with QUESTION, which is harmless because the two columns live in
     * different tables.
     */
    public static final String LAST_Question = "question";
    public static final String LAST_Correct_Answer = "correct";
    public static final String LAST_YOUEntered = "youentered";

    private static final String DATABASE_NAME = "army";
    private static final String DATABASE_TABLE = "standards";
    private static final String DATABASE_TABLE_Courses = "cources";
    private static final String DATABASE_TABLE_SUBALL = "grades";
    private static final String DATABASE_TABLE_SubName = "subject_name";
    private static final String DATABASE_TABLE_Questions = "questions";
    private static final String DATABASE_TABLE_LastQuiz = "lastquiz";


    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs. That call
     * drops every table, so all stored rows are lost.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * This stays null until open() assigns it, so calling close() before open() throws a
     * NullPointerException.
     */
    private DBhelper ourHelper;


    private final Context ourContext;
    /**
     * Every insert, query, update and delete goes through this handle, which is set only by
     * open().
     */
    private SQLiteDatabase ourDatabase;
    int count = 0;

    /**
     * Owns the schema: it creates the database file on first use and handles version changes.
     */
    private static class DBhelper extends SQLiteOpenHelper {


        /**
         * No table except the last-quiz one has a primary key or unique constraint. Inserting the
         * same id twice therefore stores two rows, and the loaders later let the last row read
         * win.
         */
        private static final String standards = " CREATE TABLE " + DATABASE_TABLE + " (" +
                STANDARDid + " INTEGER NOT NULL , " +
                STANDARD + " TEXT NOT NULL " +
                ")";


        private static final String cources = " CREATE TABLE " + DATABASE_TABLE_Courses + " (" +
                COURSEID + " INTEGER NOT NULL , "
                + COURSE + " TEXT NOT NULL , "
                + STANDARDcid + " INTEGER NOT NULL " +
                ")";


        private static final String subjectsAll = " CREATE TABLE " + DATABASE_TABLE_SUBALL + " (" +
                SUBJECTID + " INTEGER NOT NULL , " +
                SUBJECTS_ALL + " TEXT NOT NULL , " +
                COURSEidSub +  " INTEGER NOT NULL " +
                ")";

        private static final String subject_name = " CREATE TABLE " + DATABASE_TABLE_SubName + " (" +
                SUBJECT_NAME_ID + " INTEGER NOT NULL , " +
                SUBJECT_NAME + " TEXT NOT NULL " +
                ")";

        private static final String questionT = " CREATE TABLE " + DATABASE_TABLE_Questions + " (" +
                QUESTION_ID + " INTEGER NOT NULL , "
                + COURSE_ID_Q + " INTEGER NOT NULL , "
                + SUBJECT_ID_Q + " INTEGER NOT NULL , "
                + QUESTION + " TEXT NOT NULL , "
                + ANSWER + " TEXT NOT NULL , "
                + OPTION1 + " TEXT NOT NULL , "
                + OPTION2 + " TEXT NOT NULL , "
                + OPTION3 + " TEXT NOT NULL , "
                + TYPE + " TEXT NOT NULL , "
                + OPTION4 + " TEXT NOT NULL " +
                ")";

        /**
         * Only this table has an autoincrementing key, which is why createEntryLastQuiz never
         * supplies last_id.
         */
        private static final String last_quiz = " CREATE TABLE " + DATABASE_TABLE_LastQuiz + " (" +
                LAST_id + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                + LAST_Correct_Answer + " TEXT NOT NULL , "
                + LAST_YOUEntered + " TEXT NOT NULL , "
                + LAST_Question + " TEXT NOT NULL " +
                ")";


        public DBhelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);    /*3rd NO IS FOR CURSORS */
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // This runs once, only when the database file does not yet exist. A schema change made
            // here needs a version bump to reach existing installs.
            db.execSQL(standards);
            db.execSQL(cources);
            db.execSQL(subjectsAll);
            db.execSQL(subject_name);
            db.execSQL(questionT);
            db.execSQL(last_quiz);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // There are no foreign keys, so the drop order does not matter. onCreate then rebuilds
            // all six tables empty.
            db.execSQL(" DROP TABLE IF EXISTS " + DATABASE_TABLE);
            db.execSQL(" DROP TABLE IF EXISTS " + DATABASE_TABLE_Courses);
            db.execSQL(" DROP TABLE IF EXISTS " + DATABASE_TABLE_SUBALL);
            db.execSQL(" DROP TABLE IF EXISTS " + DATABASE_TABLE_SubName);
            db.execSQL(" DROP TABLE IF EXISTS " + DATABASE_TABLE_Questions);
            db.execSQL(" DROP TABLE IF EXISTS " + DATABASE_TABLE_LastQuiz);
            onCreate(db);

        }
    }

    public Dbcon(Context c) {
        ourContext = c;
    }

    /**
     * Builds a fresh helper on each call. getWritableDatabase creates the file and runs onCreate
     * the first time, and the method returns this so calls can be chained.
     */
    public Dbcon open() throws SQLException {
        ourHelper = new DBhelper(ourContext);
        ourDatabase = ourHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the helper and, with it, the database that open() obtained.
     */
    public void close() {
        ourHelper.close();
    }

    /**
     * SQLiteDatabase.insert returns the new row id, or -1 if the insert fails. The same holds for
     * every create method below.
     */
    public long createEntry(int standard_id, String person_name) {
        ContentValues cv = new ContentValues();
        cv.put(STANDARDid, standard_id);
        cv.put(STANDARD, person_name);

        return ourDatabase.insert(DATABASE_TABLE, null, cv);

    }

    public long createEntryCources(int course_id, String course, int standard_id) {
        ContentValues cv = new ContentValues();
        cv.put(COURSEID, course_id);
        cv.put(COURSE, course);
        cv.put(STANDARDcid, standard_id);

        return ourDatabase.insert(DATABASE_TABLE_Courses, null, cv);

    }

    public long createEntrySubjectsAll(int subject_id, String subject_name,int course_id) {//SUBJECTID, SUBJECTS_ALL,COURSEidSub
        ContentValues cv = new ContentValues();
        cv.put(SUBJECTID, subject_id);
        cv.put(SUBJECTS_ALL, subject_name);
        cv.put(COURSEidSub,course_id);
        return ourDatabase.insert(DATABASE_TABLE_SUBALL, null, cv);

    }


    public long createEntrySubject_name(int subject_name_id,String subectName){ //SUBJECT_NAME_ID,SUBJECT_NAME
        ContentValues cv = new ContentValues();
        cv.put(SUBJECT_NAME_ID, subject_name_id);
        cv.put(SUBJECT_NAME, subectName);
        return ourDatabase.insert(DATABASE_TABLE_SubName, null, cv);
    }




    /**
     * The first two parameters are course_id_q and then question_id, and type comes last, even
     * though the columns are stored in a different order. Callers must follow the parameter order.
     */
    public long createEntryQuestions(int course_id_q,int question_id,int subject_id_q,String question, //QUESTION_ID,COURSE_ID_Q,SUBJECT_ID_Q,QUESTION,ANSWER
                                     String answer, String option1, String option2,
                                     String option3, String option4, String type ){

        ContentValues cv = new ContentValues();
        cv.put(SUBJECT_ID_Q, subject_id_q);
        cv.put(COURSE_ID_Q, course_id_q);
        cv.put(QUESTION_ID, question_id);
        cv.put(QUESTION, question);
        cv.put(ANSWER, answer);
        cv.put(TYPE, type);
        cv.put(OPTION1, option1);
        cv.put(OPTION2, option2);
        cv.put(OPTION3, option3);
        cv.put(OPTION4, option4);
        return ourDatabase.insert(DATABASE_TABLE_Questions, null, cv);

    }


    /**
     * last_id is left out so SQLite assigns the next key itself.
     */
    public long createEntryLastQuiz(String last_question,String last_correct,String last_entered){       //LAST_Question,LAST_Correct_Answer,LAST_YOUEntered
        ContentValues cv = new ContentValues();
        cv.put(LAST_Question, last_question);
        cv.put(LAST_Correct_Answer, last_correct);
        cv.put(LAST_YOUEntered, last_entered);

        return ourDatabase.insert(DATABASE_TABLE_LastQuiz, null, cv);
    }




    /**
     * Maps each name to its id, both as strings. An empty table skips the loop, because
     * moveToFirst leaves the cursor after the end. Global.map is never cleared, so repeated calls
     * merge rows and a duplicate name keeps the id from the last row read.
     */
    public void getData() {
        String[] columns = new String[]{STANDARDid, STANDARD};
        Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null);

        int iRow = c.getColumnIndex(STANDARDid);
        int iName = c.getColumnIndex(STANDARD);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {  //Move the cursor upto last record.
            Global.map.put(c.getString(iName), c.getString(iRow));
        }
        c.close();

    }

    /**
     * Fills two maps keyed by course name: mapGrades gets the course id and mapCopy gets the
     * standard id. Both maps keep entries from earlier calls.
     */
    public void getDataCources() {
        String[] columns = new String[]{COURSEID, COURSE, STANDARDcid};
        Cursor c = ourDatabase.query(DATABASE_TABLE_Courses, columns, null, null, null, null, null);
        // COURSEID,COURSE,STANDARDcid
        int cid = c.getColumnIndex(COURSEID);
        int cource = c.getColumnIndex(COURSE);
        int stand = c.getColumnIndex(STANDARDcid);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {  //Move the cursor upto last record.
            Global.mapGrades.put(c.getString(cource), c.getString(cid));
            Global.mapCopy.put(c.getString(cource), c.getString(stand));
        }
        c.close();

    }

    /**
     * Keys mapAllSub by course id, so a course with several subject rows ends up with only the
     * subject read last. For example, rows (1,"A",5) and (2,"B",5) leave 5→"B".
     */
    public void getDataSubjectAll() {//SUBJECTID,SUBJECTS_ALL,COURSEidSub
        String[] columns = new String[]{SUBJECTID, SUBJECTS_ALL,COURSEidSub};
        Cursor c = ourDatabase.query(DATABASE_TABLE_SUBALL, columns, null, null, null, null, null);
        int subAll = c.getColumnIndex(SUBJECTS_ALL);
        int courceSUB =c.getColumnIndex(COURSEidSub);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {  //Move the cursor upto last record.
            Global.mapAllSub.put(c.getString(courceSUB), c.getString(subAll));
        }
        c.close();

    }

    /**
     * Maps each subject name to its id as strings, with later duplicate names overwriting earlier
     * ones.
     */
    public void getDataSubjectName() {//SUBJECT_NAME_ID,SUBJECT_NAME
        String[] columns = new String[]{SUBJECT_NAME_ID, SUBJECT_NAME};
        Cursor c = ourDatabase.query(DATABASE_TABLE_SubName, columns, null, null, null, null, null);
        int subId = c.getColumnIndex(SUBJECT_NAME_ID);
        int subName = c.getColumnIndex(SUBJECT_NAME);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {  //Move the cursor upto last record.
            Global.mapSubjects.put(c.getString(subName), c.getString(subId));

        }
        c.close();

    }

    /**
     * Replaces all ten Global question arrays with new arrays sized to the row count. The same
     * index across them describes one row of the questions table, so three rows fill indexes 0 to
     * 2 in every array.
     */
    public void getQuestions() {//QUESTION_ID,COURSE_ID_Q,SUBJECT_ID_Q,QUESTION,ANSWER,OPTION1,OPTION2,OPTION3,OPTION4,TYPE
        String[] columns = new String[]{SUBJECT_ID_Q,COURSE_ID_Q,QUESTION_ID, QUESTION,ANSWER,OPTION1,OPTION2,OPTION3,OPTION4,TYPE};
        Cursor c = ourDatabase.query(DATABASE_TABLE_Questions, columns, null, null, null, null, null);

        int subId = c.getColumnIndex(SUBJECT_ID_Q);
        int courseId= c.getColumnIndex(COURSE_ID_Q);
        int questionId=c.getColumnIndex(QUESTION_ID);
        int question = c.getColumnIndex(QUESTION);
         int answer = c.getColumnIndex(ANSWER);
        int o1 = c.getColumnIndex(OPTION1);
        int o2 = c.getColumnIndex(OPTION2);
        int o3=c.getColumnIndex(OPTION3);
        int o4=c.getColumnIndex(OPTION4);
        int type=c.getColumnIndex(TYPE);


        Global.questionArray = new String[c.getCount()];
        Global.answerArray=new String[c.getCount()];
        Global.typeArray=new String[c.getCount()];
        Global.course_idArray=new int[c.getCount()];
        Global.question_idArray=new int[c.getCount()];
        Global.opt1Array=new String[c.getCount()];
        Global.opt2Array=new String[c.getCount()];
        Global.opt3Array=new String[c.getCount()];
        Global.opt4Array=new String[c.getCount()];
        Global.subject_idArray=new int[c.getCount()];

        int i = 0;

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {  //Move the cursor upto last record.
            // The id columns are INTEGER NOT NULL, so their string form parses back into an int
            // here.
            Global.question_idArray[i]=Integer.parseInt(c.getString(questionId));
            Global.course_idArray[i]=Integer.parseInt(c.getString(courseId));
            Global.subject_idArray[i]=Integer.parseInt(c.getString(subId));
            Global.questionArray[i] = c.getString(question);

            Global.answerArray[i]=c.getString(answer);
            Global.opt1Array[i]=c.getString(o1);
            Global.opt2Array[i]=c.getString(o2);
            Global.opt3Array[i]=c.getString(o3);
            Global.opt4Array[i]=c.getString(o4);


            Global.typeArray[i]=c.getString(type);
            i++;

        }
        c.close();
    }

    /**
     * Like getQuestions, this always allocates new arrays, even when the table is empty. An empty
     * table gives zero-length arrays rather than null, and Last_Quiz depends on that in its length
     * check.
     */
    public void getlastQuiz(){
        //LAST_YOUEntered,LAST_Correct_Answer,LAST_Question,LAST_id
        String[] columns = new String[]{LAST_id, LAST_Question,LAST_Correct_Answer,LAST_YOUEntered};
        Cursor c = ourDatabase.query(DATABASE_TABLE_LastQuiz, columns, null, null, null, null, null);


        int question=c.getColumnIndex(LAST_Question);
        int correct = c.getColumnIndex(LAST_Correct_Answer);
        int your = c.getColumnIndex(LAST_YOUEntered);


        Global.last_question = new String[c.getCount()];
        Global.last_correct=new String[c.getCount()];
        Global.last_your=new String[c.getCount()];

        int i = 0;

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {  //Move the cursor upto last record.

            Global.last_question[i] = c.getString(question);
            Global.last_correct[i]=c.getString(correct);
            Global.last_your[i]=c.getString(your);

            i++;

        }
        c.close();
    }




    /**
     * Builds the WHERE clause by concatenating the int. Because ids are not unique, every row with
     * that id is rewritten.
     */
    public void updateEntry(int standard_id, String person_name) {
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put(STANDARDid, standard_id);
        cvUpdate.put(STANDARD, person_name);
        ourDatabase.update(DATABASE_TABLE, cvUpdate, STANDARDid + "=" + standard_id, null);
    }

    /**
     * Clears only the last-quiz table and then closes the database handle. The Dbcon needs open()
     * again before any further use, and the method returns true whatever delete reports.
     */
    public Boolean deleteAll() {
        ourDatabase.delete(DATABASE_TABLE_LastQuiz,null,null);
        ourDatabase.close();
        return true;
    }
    /**
     * Empties the standards, subjects-per-course, last-quiz and questions tables. Rows in the
     * courses and subject-name tables are kept, and the handle is closed afterwards.
     */
    public Boolean deleteAllTables() {
        ourDatabase.delete(DATABASE_TABLE,null,null);
        ourDatabase.delete(DATABASE_TABLE_SUBALL,null,null);
        ourDatabase.delete(DATABASE_TABLE_LastQuiz,null,null);
        ourDatabase.delete(DATABASE_TABLE_Questions,null,null);
        ourDatabase.close();
        return true;
    }




    /**
     * Removes every row whose id matches, since duplicates are allowed.
     */
    public void deleteEntry(int standard_id) {

        ourDatabase.delete(DATABASE_TABLE, STANDARDid + "=" + standard_id, null);
    }


}
