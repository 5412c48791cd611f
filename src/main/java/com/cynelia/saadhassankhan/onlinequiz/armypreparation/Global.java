/*
 * Holds process-wide static state shared by the screens. It stores the lookup maps and parallel
 * arrays that Dbcon's get methods fill from the database, the user's current selections, and fixed
 * message texts. Nothing here is synchronized or reset automatically: values live until
 * overwritten or until the process ends.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import java.util.HashMap;

public class Global {

    /**
     * Declared as a Boolean object, so it is null until something assigns it.
     */
    public static Boolean databaseAdded;

    /**
     * Filled by Dbcon.getData with name→id entries from the standards table. The other maps are
     * filled by the other Dbcon loaders.
     */
    public static HashMap<String, String> map = new HashMap<String, String>();
    public static HashMap<String, String> mapCopy = new HashMap<String, String>();
    public static HashMap<String, String> mapGrades = new HashMap<String, String>();
    public static HashMap<String, String> mapAllSub = new HashMap<String, String>();
    public static HashMap<String, String> mapSubjects= new HashMap<String, String>();

    public static String Courses;
    public static int trueanswer;


    public static int standard_id;
    public static String course;
    public static int course_id;

    public static int subject_name_id;
    public static String subject_name;

    public static String personname;
    public static String selectedCourse;
    public static String subjectSelected;

    public static int count=15;
    public static int qAddedcount=0;

    public static int itemToShow = 0;
    public static int clickedCourseForResultToShowDifferentMesssage = 0;
    public static String excellent = "You Are Excellent";
    public static String good = "You Are Medium";
    public static String fail = "You Are Fail";
    public static boolean closeApplication = false;
    public static String downloadDataFirstMsg="Wait till application loads data .......";
    public static String downloadDataSecondMsg="It usually takes 30 secs";

    //QUESTIONS ARRAYS

    public static String[]questionArray;
   /**
    * Together with questionArray above and the arrays below, these form parallel arrays: one index
    * is one question row. They are null until Dbcon.getQuestions runs, and each call replaces
    * them.
    */
   public static String[]answerArray;
    public static String[]typeArray;
    public static String[]opt1Array,opt2Array,opt3Array,opt4Array;
    public static int[]course_idArray,question_idArray,subject_idArray;
   //last quiz
    public static String[]last_question;
    /**
     * These run parallel with last_question and last_your, one index per saved answer. They are
     * null until Dbcon.getlastQuiz fills them.
     */
    public static String[]last_correct;
    public static String[]last_your;


}
