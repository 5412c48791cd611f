/*
 * Backs a ListView with three parallel arrays indexed by row position. The row count comes from
 * question alone, so correct and your must be at least as long as question, or getView throws
 * ArrayIndexOutOfBoundsException for the last rows.
 */
package com.cynelia.saadhassankhan.onlinequiz.armypreparation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the last-quiz review: one row a saved answer, with its question, the correct answer and
 * the answer given.
 */
public class CustomAdapterLastQuiz extends BaseAdapter {
    Context context;
    String[] question, correct, your;

    public CustomAdapterLastQuiz(Context context, String[] question, String[] correct, String[] your) {
        this.context = context;
        this.question = question;
        this.correct = correct;
        this.your = your;
    }

    @Override
    public int getCount() {
        return question.length;
    }

    @Override
    public Object getItem(int position) {
        return question[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row from the ListView is reused, and row_last_quiz is inflated only when
        // there is none. All three texts are set below on every call, so a recycled row never
        // keeps the text of the row it showed before.
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the returned row to itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.row_last_quiz, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvlastquestion)).setText("Question:    " + question[position]);
        ((TextView) convertView.findViewById(R.id.tvlastcorrect)).setText("Correct:    " + correct[position]);
        ((TextView) convertView.findViewById(R.id.tvlastyour)).setText("Your answer:    " + your[position]);
        return convertView;
    }
}
