/*
 * Builds the home grid of category cards. For each category name it takes the length of what
 * getP_ALL_1 returns for that category's table as the word count. It wraps the name, the count and
 * one shared cover image in an Album, then hands the albums to AlbumsAdapter in a two-column
 * RecyclerView.
 */
package com.mibetro.english_amharic_speaking;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.english_amharic_speaking.database_TXT.Sample;
import com.mibetro.english_amharic_speaking.database_TXT.TextData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The home screen: a grid of cards, one a category in TextData.name_cat order, each with its
 * number of words. Category i is table Barcuma_(i + 1).
 */
public class Home_with_Grid extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_with_grid);

        // InnerClass is an inner class, so it is created through a Sample instance built on this
        // activity.
        Sample.InnerClass words = new Sample(this).new InnerClass();
        String[] categories = new TextData().name_cat;
        List<Album> albums = new ArrayList<>();
        for (int i = 0; i < categories.length; i++) {
            // Locale.US keeps the digits ASCII on any device locale, and %02d pads to two places:
            // i = 0 gives Barcuma_01 and i = 24 gives Barcuma_25.
            String table = String.format(Locale.US, "Barcuma_%02d", i + 1);
            albums.add(new Album(categories[i], words.getP_ALL_1(table).length, R.drawable.album_cover));
        }

        RecyclerView grid = findViewById(R.id.recycler_view);
        // The 2 here is the number of columns.
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(new AlbumsAdapter(this, albums));
    }
}
