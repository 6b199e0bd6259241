/*
 * Keeps one Suggest per letter of the solution, in the order that tiles() derives from the
 * solution alone. SolutionAdapter calls the same static method, so both adapters agree on which
 * tile position holds which letter. A tile is hidden by position when its letter goes into a cell,
 * and shown again by the tag a cell stored. getView draws a hidden tile blank instead of removing
 * it, so positions never shift.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The suggestion tiles of the spelling games: the solution's letters in a shuffled order.
 */
public class SuggestAdapter extends BaseAdapter {

    private final Context context;
    private final List<Suggest> list;

    public SuggestAdapter(Context context, String solution, List<Suggest> list) {
        this.context = context;
        this.list = list;
        // The caller's list is cleared and refilled, so the caller's list and this adapter hold
        // the same tiles.
        list.clear();
        for (char letter : tiles(solution)) {
            Suggest tile = new Suggest();
            tile.letter = letter;
            list.add(tile);
        }
    }

    /**
     * The tiles' letters: the solution's, shuffled the same way for the same solution, so that
     * SolutionAdapter knows which tile holds which letter.
     */
    static List<Character> tiles(String solution) {
        List<Character> letters = new ArrayList<>();
        for (char letter : solution.toCharArray()) {
            letters.add(letter);
        }
        // String.hashCode depends only on the characters, so the seeded shuffle gives the same
        // order each time for an equal solution. Repeated letters give several tiles with the same
        // letter.
        Collections.shuffle(letters, new Random(solution.hashCode()));
        return letters;
    }

    public void hidden(int position) {
        list.get(position).hidden = true;
        notifyDataSetChanged();
    }

    /**
     * The tag must be a tile position from 0 to getCount() - 1, as stored in a filled cell's tag;
     * an empty cell's -1 is outside that range for list.get.
     */
    public void show(int tag) {
        list.get(tag).hidden = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Suggest getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tile = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spe_suggest_cell, parent, false));
        Suggest suggest = list.get(position);
        // A hidden tile keeps its place in the grid but shows empty text.
        tile.setText(suggest.hidden ? "" : String.valueOf(suggest.letter));
        return tile;
    }
}
