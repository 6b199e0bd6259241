/*
 * Shows a list of Album items as cards in a RecyclerView and turns taps on those cards into
 * activity launches. RecyclerView calls onCreateViewHolder to inflate a card and cache its views
 * in MyViewHolder. It then calls onBindViewHolder to fill the card with the album's name, word
 * count and thumbnail, and to attach two click listeners. A tap on the thumbnail opens
 * Cat_menu_Act directly. A tap on the overflow icon opens a popup menu, and the chosen item
 * selects which activity starts. Every launch puts the card's adapter position into the Intent
 * extras as an int under the key "post". The album list is held by reference, not copied, so
 * getItemCount and onBindViewHolder always read the caller's current list.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_01;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_02;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_03;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_04;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_05;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_06;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_07;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_08;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_09;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_10;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_11;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_12;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_13;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_14;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_15;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_16;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_17;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_18;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_19;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_20;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_21;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_22;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_23;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_24;
import com.mibetro.english_amharic_speaking.Frag_DATA.Frag_com_25;
import com.mibetro.english_amharic_speaking.List_DATA.ListFlip;
import com.mibetro.english_amharic_speaking.Quiz_DATA.Quiz_Act;

import java.util.List;

/**
 * Parameterised with its own holder type so that RecyclerView passes MyViewHolder straight into
 * onBindViewHolder, with no casting.
 */
public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.MyViewHolder> {

    /**
     * Used for Glide loading, for inflating the popup menu and for every startActivity call. No
     * launch adds FLAG_ACTIVITY_NEW_TASK, so on Android this context has to be an Activity for
     * those launches to succeed.
     */
    private Context mContext;
    /**
     * Shared with the caller rather than copied. Its size sets the number of cards, and its order
     * maps each card position to an album.
     */
    private List<Album> albumList;
    private int post_back;



    /**
     * Looks up the four child views once, when a card is inflated, so that each rebind can reuse
     * the references without searching the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        public MyViewHolder(View view) {
            super(view);
            // Each id must exist in home_cardview. If one is missing, findViewById returns null
            // and the first bind that touches that field throws.
            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.count);
            thumbnail = view.findViewById(R.id.thumbnail);
            overflow = view.findViewById(R.id.overflow);
        }
    }


    /**
     * Does no copying or validation. A null list is stored as it is and only fails later, when
     * getItemCount or onBindViewHolder first uses it.
     */
    public AlbumsAdapter(Context mContext, List<Album> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the card the parent's layout
        // params without adding it to the parent. RecyclerView attaches the view itself when it
        // lays out the holder.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_cardview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so this lookup stays
        // in range while the list does not change between the count and the bind.
        Album album = albumList.get(position);
        holder.title.setText(album.getName());
        // Appending "" turns the int into a String, so TextView.setText(CharSequence) is called.
        // Passing the bare int would pick setText(int), which treats the number as a string
        // resource id and throws for values that are not resource ids.
        holder.count.setText(album.getNumOfWords() + "");

        // loading album cover using Glide library
        Glide.with(mContext).load(album.getThumbnail()).into(holder.thumbnail);

        // A new listener is made on every bind because the same holder is recycled for different
        // positions. The position it captures is the one from this bind and stays fixed until the
        // holder is bound again.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The thumbnail path skips the popup and always opens Cat_menu_Act. For example, a
                // tap on the third card sends "post" = 2.
                Intent intent = new Intent(mContext,Cat_menu_Act.class);
                Bundle b = new Bundle();
                b.putInt("post", position);
                intent.putExtras(b);
                mContext.startActivity(intent);

            }
        });

        // The popup is anchored to the overflow icon itself, so the menu appears next to the three
        // dots of the card that was tapped.
        holder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupMenu_1(holder.overflow, position);
            }
        });


    }

    /**
     * Showing popup menu when tapping on 3 dots
     */
    private void showPopupMenu_1(View view, final int position) {
        // inflate menu
        PopupMenu popup = new PopupMenu(mContext, view);
        // The popup's own MenuInflater loads menu_part_1 into the popup's menu. The item ids
        // checked in the switch below must match the ids declared in that menu resource.
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_part_1, popup.getMenu());
        // The listener's boolean tells PopupMenu whether the click was handled. The all_word and
        // quiz-style items return true, while card_study and any unmatched id reach the final
        // return false.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // Unlike the other items, card_study chooses its target activity by card
                    // position. Position n opens Frag_com_(n+1): position 0 opens Frag_com_01, and
                    // position 24 opens Frag_com_25.
                    case R.id.card_study:
                        switch (position) {
                            // Each case has its own braces so that every case can declare local
                            // variables named intent and b. Without them, all cases would share
                            // one switch scope and the repeated declarations would not compile.
                            case 0: {
                                Intent intent = new Intent(mContext, Frag_com_01.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 1: {
                                Intent intent = new Intent(mContext, Frag_com_02.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 2: {
                                Intent intent = new Intent(mContext, Frag_com_03.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            // Worked case: the fourth card has position 3, so it opens Frag_com_04
                            // and still sends "post" = 3 in the extras.
                            case 3: {
                                Intent intent = new Intent(mContext, Frag_com_04.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 4: {
                                Intent intent = new Intent(mContext, Frag_com_05.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 5: {
                                Intent intent = new Intent(mContext, Frag_com_06.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 6: {
                                Intent intent = new Intent(mContext, Frag_com_07.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 7: {
                                Intent intent = new Intent(mContext, Frag_com_08.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 8: {
                                Intent intent = new Intent(mContext, Frag_com_09.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 9: {
                                Intent intent = new Intent(mContext, Frag_com_10.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 10: {
                                Intent intent = new Intent(mContext, Frag_com_11.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 11: {
                                Intent intent = new Intent(mContext, Frag_com_12.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 12: {
                                Intent intent = new Intent(mContext, Frag_com_13.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 13: {
                                Intent intent = new Intent(mContext, Frag_com_14.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 14: {
                                Intent intent = new Intent(mContext, Frag_com_15.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            // Every branch in this switch has the same shape. Only the target
                            // class changes, and the same position value is always passed on as
                            // "post".
                            case 15: {
                                Intent intent = new Intent(mContext, Frag_com_16.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 16: {
                                Intent intent = new Intent(mContext, Frag_com_17.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 17: {
                                Intent intent = new Intent(mContext, Frag_com_18.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 18: {
                                Intent intent = new Intent(mContext, Frag_com_19.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 19: {
                                Intent intent = new Intent(mContext, Frag_com_20.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 20: {
                                Intent intent = new Intent(mContext, Frag_com_21.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 21: {
                                Intent intent = new Intent(mContext, Frag_com_22.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 22: {
                                Intent intent = new Intent(mContext, Frag_com_23.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            case 23: {
                                Intent intent = new Intent(mContext, Frag_com_24.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                            // Position 24 is the highest one handled. A card at position 25 or
                            // above matches no case, so card_study starts nothing for it and falls
                            // through to the outer break.
                            case 24: {
                                Intent intent = new Intent(mContext, Frag_com_25.class);
                                Bundle b = new Bundle();
                                b.putInt("post", position);
                                intent.putExtras(b);
                                mContext.startActivity(intent);
                                break;
                            }
                        }
                        // Leaves the outer switch after the inner one, whether or not a case
                        // matched. Control then reaches return false instead of the return true
                        // that the other items use.
                        break;
                    case R.id.all_word:
                        // Opens ListFlip for every card and does not depend on position. The
                        // position still goes along as "post", so the launched screen receives
                        // which card chose it.
                        Intent intent = new Intent(mContext,ListFlip.class);
                        Bundle b = new Bundle();
                        b.putInt("post", position);
                        intent.putExtras(b);
                        mContext.startActivity(intent);
                        return true;
                    case R.id.matching_quiz:
                        // These cases are not wrapped in braces, so they share one scope with the
                        // all_word case. That is why the locals take distinct names (intent1, b1
                        // and so on) instead of reusing intent and b.
                        Intent intent1 = new Intent(mContext,Main_Drag.class);
                        Bundle b1 = new Bundle();
                        b1.putInt("post", position);
                        intent1.putExtras(b1);
                        mContext.startActivity(intent1);
                        return true;
                    case R.id.quiz:
                        // Same pattern as the other quiz entries. One Intent is built for
                        // Quiz_Act, the card position goes under "post", and returning true marks
                        // the click as handled.
                        Intent intent2 = new Intent(mContext,Quiz_Act.class);
                        Bundle b2 = new Bundle();
                        b2.putInt("post", position);
                        intent2.putExtras(b2);
                        mContext.startActivity(intent2);
                        return true;
                    case R.id.spelling_quiz:
                        // The spelling entry opens Speling with the same "post" extra. As with the
                        // other non-study items, each card position reaches this one activity.
                        Intent intent3 = new Intent(mContext,Speling.class);
                        Bundle b3 = new Bundle();
                        b3.putInt("post", position);
                        intent3.putExtras(b3);
                        mContext.startActivity(intent3);
                        return true;
                    // An id not listed above, for example a menu item added to menu_part_1 without
                    // a matching case, does nothing here and falls through to return false.
                    default:
                }
                return false;
            }
        });
        // Nothing is shown until this call. The menu, the inflated items and the click listener
        // are all set up beforehand, so the first tap is handled.
        popup.show();
    }






    @Override
    public int getItemCount() {
        // RecyclerView uses this count to decide which positions to bind. An empty list shows no
        // cards, and a null list throws NullPointerException here.
        return albumList.size();
    }


}
