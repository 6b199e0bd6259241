/*
 * Grid adapter that pairs each label in a string array with the drawable at the same index in an
 * int array. It inflates one row layout per cell. The cell count comes from topname alone, so
 * imageIds must be at least as long as topname or getView throws.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class Quiz_menu extends BaseAdapter {

    private final String[] topname;
    private Context context;
    private final int[] imageIds;

    public Quiz_menu(Context context,String [] topname, int[] imageIds) {

        this.context=context;
        this.topname = topname;

        this.imageIds = imageIds;
    }


    @Override
    public int getCount() {
        return topname.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0 for every position, so click handlers have to
        // work from the position argument.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call instead of reusing convertView.
        View convertView1 = inflater.inflate(R.layout.list_row2, null);
        TextView textView = convertView1.findViewById(R.id.title);
        ImageView imageView = convertView1.findViewById(R.id.thumbnail);
        // Set the text and image for this row
        textView.setText(topname[position]);
        imageView.setImageResource(imageIds[position]);
        return convertView1;
    }

}
