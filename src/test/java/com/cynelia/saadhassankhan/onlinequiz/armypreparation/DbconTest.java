/*
 * Writes one standard, one course and one subject through the static helper and Dbcon. It then
 * reads them back with the get methods and checks which Global map receives each value, keyed by a
 * name or an id, with the related id or name stored as a string.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbconTest {

    @Test
    public void standardsCoursesAndSubjectsComeBackIntoGlobalMaps() {
        Context context = RuntimeEnvironment.getApplication();
        LocalDatbaseFunctions.insertStandard(1, "Matric", context);
        Dbcon dbcon = new Dbcon(context);
        dbcon.open();
        dbcon.createEntryCources(2, "Army", 1);
        dbcon.createEntrySubjectsAll(3, "General Knowledge", 2);
        dbcon.createEntrySubject_name(3, "General Knowledge");
        dbcon.getData();
        dbcon.getDataCources();
        dbcon.getDataSubjectAll();
        dbcon.getDataSubjectName();
        dbcon.close();
        // Standard name maps to its id.
        assertEquals("1", Global.map.get("Matric"));
        assertEquals("2", Global.mapGrades.get("Army"));
        // mapCopy maps the course name to its standard's id 1, while mapGrades holds the course's
        // own id 2.
        assertEquals("1", Global.mapCopy.get("Army"));
        // The course id "2" maps to its subject's name.
        assertEquals("General Knowledge", Global.mapAllSub.get("2"));
        // The subject name maps back to its own id 3.
        assertEquals("3", Global.mapSubjects.get("General Knowledge"));
    }
}
