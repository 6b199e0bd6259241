package com.mibetro.english_amharic_speaking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The answer cells of the spelling games, one a letter of the solution, filled from the
 * suggestion tiles of a SuggestAdapter made for the same solution.
 */
public class SolutionAdapter extends BaseAdapter {

    private final Context context;
    private final String solution;
    private final List<Solution> list;
    private final List<Character> tiles;

    public SolutionAdapter(Context context, String solution, List<Solution> list) {
        this.context = context;
        this.solution = solution;
        this.list = list;
        tiles = SuggestAdapter.tiles(solution);
        list.clear();
        for (int i = 0; i < solution.length(); i++) {
            list.add(new Solution());
        }
    }

    /** The next empty cell, or -1 when all are filled. */
    private int nextFree() {
        for (int position = 0; position < list.size(); position++) {
            if (list.get(position).tag < 0) {
                return position;
            }
        }
        return -1;
    }

    public boolean isFull() {
        return nextFree() < 0;
    }

    public boolean isMatch() {
        for (int position = 0; position < list.size(); position++) {
            Solution cell = list.get(position);
            if (cell.tag < 0 || cell.letter != solution.charAt(position)) {
                return false;
            }
        }
        return true;
    }

    public boolean isRevealed(int position) {
        return list.get(position).revealed;
    }

    public void add(char letter, int tag) {
        Solution cell = list.get(nextFree());
        cell.letter = letter;
        cell.tag = tag;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        Solution cell = list.get(position);
        cell.letter = 0;
        cell.tag = -1;
        notifyDataSetChanged();
    }

    /** Fills the next empty cell with its right letter, revealed; returns the tile it came from. */
    public int autoInsert() {
        return reveal(nextFree()).tag;
    }

    /**
     * Puts the right letter into the first wrong cell, revealed. What it returns tells the tile
     * that the cell held (getTag(), to show again) and the tile the right letter came from
     * (getSolution(), to hide).
     */
    public Solution autoReplace() {
        for (int position = 0; position < list.size(); position++) {
            if (list.get(position).letter != solution.charAt(position)) {
                Solution replaced = new Solution();
                replaced.tag = list.get(position).tag;
                replaced.solution = reveal(position).solution;
                return replaced;
            }
        }
        return null;
    }

    private Solution reveal(int position) {
        Solution cell = list.get(position);
        cell.tag = -1;
        cell.solution = tileFor(position);
        cell.tag = cell.solution;
        cell.letter = solution.charAt(position);
        cell.revealed = true;
        notifyDataSetChanged();
        return cell;
    }

    /** A tile holding the cell's right letter: one that stands in no cell, if there is one. */
    private int tileFor(int position) {
        int tileInACell = -1;
        for (int tile = 0; tile < tiles.size(); tile++) {
            if (tiles.get(tile) == solution.charAt(position)) {
                if (!inACell(tile)) {
                    return tile;
                }
                tileInACell = tile;
            }
        }
        return tileInACell;
    }

    private boolean inACell(int tile) {
        for (Solution cell : list) {
            if (cell.tag == tile) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Solution getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spe_solution_cell, parent, false));
        Solution solution = list.get(position);
        cell.setText(solution.tag < 0 ? "" : String.valueOf(solution.letter));
        return cell;
    }
}
