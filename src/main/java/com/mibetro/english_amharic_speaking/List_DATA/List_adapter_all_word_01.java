/*
 * Binds two parallel word arrays to a list. For each position, getView inflates
 * list_flip_list_all_word or reuses a recycled row, then puts the English word in tvfront and the
 * Amharic word in tvback.
 */
package com.mibetro.english_amharic_speaking.List_DATA;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mibetro.english_amharic_speaking.R;

public class List_adapter_all_word_01 extends BaseAdapter {



    /**
     * englishWords must be at least as long as amharicWords, since the row count comes from
     * amharicWords.
     */
    String englishWords[];
    String amharicWords[];



    private Context context;


    public List_adapter_all_word_01(Context context, String[] englishWords, String[] amharicWords) {

        this.context = context;
        this.englishWords = englishWords;
        this.amharicWords = amharicWords;





    }


    @Override
    public int getCount() {
        return amharicWords.length;
    }


    @Override
    public Object getItem(int position) {
        // Returns the Amharic word; the English word is reachable only through the array.
        return amharicWords[position];
    }


    @Override
    public long getItemId(int position) {

        // The position serves as the ID, so IDs stay meaningful only while the arrays are
        // unchanged.
        return  position;
    }


    @Override
    public View
    getView(int position, View convertView, ViewGroup parent) {


        View list_view;
        // When no recycled row is available, one is inflated against parent for layout parameters,
        // with attachToRoot false because the ListView attaches it.
        if (convertView == null) {

            LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            list_view = layoutinflater.inflate(R.layout.list_flip_list_all_word, parent, false);
        } else {
            list_view = convertView;
        }




        TextView  tvback = list_view.findViewById(R.id.tvback);
        TextView tvfront = list_view.findViewById(R.id.tvfront);



        tvback.setText(amharicWords[position]);
        // Concatenating with "" makes a null entry display as the text "null".
        tvfront.setText(""+englishWords[position]);








        return list_view;
    }





}
