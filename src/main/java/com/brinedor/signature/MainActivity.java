/*
 * Builds the auto signature list: after a non-empty name is entered, one row per entry in
 * BeforeMain.my_fonts shows that name drawn in the matching font. A tapped row's view is passed to
 * Review.
 */
package com.brinedor.signature;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Auto signature screen. The typed name is listed once in each bundled font, and a tapped row is
 * saved and shown in Review.
 */
public class MainActivity extends AppCompatActivity {
    EditText name_edit;
    ListView font_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        name_edit = findViewById(R.id.name_edit);
        font_list = findViewById(R.id.font_list);

        findViewById(R.id.make_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means a name made only of spaces counts as empty and gets the toast
                // instead of a list.
                final String name = name_edit.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(MainActivity.this, "Enter your name", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each tap builds a fresh adapter that captures this name, so the list only
                // changes when the button is pressed again.
                font_list.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.font_item, BeforeMain.my_fonts) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // The cast needs the root of font_item to be a TextView.
                        TextView row = (TextView) super.getView(position, convertView, parent);
                        row.setText(name);
                        // The font is loaded from assets every time a row is bound, so an entry
                        // "X" must exist as fonts/X.ttf.
                        row.setTypeface(Typeface.createFromAsset(getAssets(),
                                "fonts/" + BeforeMain.my_fonts[position] + ".ttf"));
                        return row;
                    }
                });
            }
        });

        font_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row itself is passed, so Review gets the name as drawn in that row's
                // font.
                Review.show(MainActivity.this, view);
            }
        });
    }
}
