package com.em.Spellit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The category list. A tap opens the quiz with the tapped name in the "trickKey" extra, which
 * MainActivity maps to its word list.
 */
public class ListActivity extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_list);
        String[] categories = this.getResources().getStringArray(R.array.categories);
        ListView list = (ListView)this.findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(ListActivity.this, MainActivity.class);
            intent.putExtra("trickKey", categories[position]);
            ListActivity.this.startActivity(intent);
            ListActivity.this.finish();
        });
    }
}
