/*
 * Opens a Dbcon on the given context, inserts one standards row, closes the database, and always
 * returns 1 whatever the insert returned.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import android.content.Context;

public class LocalDatbaseFunctions {

    public static long insertStandard(int standard_id,String standard_name,Context c){
        Dbcon entry= new Dbcon(c);
        entry.open();
        long returnStudentId = entry.createEntry(standard_id, standard_name);
        if(returnStudentId>0){

        }
        entry.close();
        return 1;
    }

}
