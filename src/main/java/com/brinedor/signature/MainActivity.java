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
    /**
     * Same list as in BeforeMain.
     */
    private String[] my_fonts = {"font_16","font_17","font_18","font_19","font_20",
            "font_21","font_22","font_23","font_24","font_25","font_26","font_27",
            "font_28","font_29","font_30","font_31","font_32","font_33","font_34",
            "font_35","font_36","font_37","font_38","font_39","font_41","font_42",
            "font_43","font_44","font_45","font_46","font_47","font_48","font_49"
            ,"font_50","font_51","font_52","font_53","font_54","font_55","font_56","font_57"
            ,"font_58","font_59","font_60","font_61","font_62","font_63","font_64","font_65"
            ,"font_66","font_67","font_68","font_69","font_70","font_71","font_72","font_73"
            ,"font_74","font_75","font_76","font_77","font_78","font_79","font_80","font_81"
            ,"font_82","font_83","font_84","font_85","font_86","font_87","font_88","font_89"
            ,"font_90","font_91","font_92","font_93","font_94","font_95","font_96","font_97"
            ,"font_98","font_99","font_100","font_101","font_102","font_103","font_104"
            ,"font_105","font_106","font_107","font_108","font_109"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        name_edit = (EditText) findViewById(R.id.name_edit);
        font_list = (ListView) findViewById(R.id.font_list);

        findViewById(R.id.make_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String name = name_edit.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(MainActivity.this, "Enter your name", Toast.LENGTH_SHORT).show();
                    return;
                }
                font_list.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.font_item, my_fonts) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView row = (TextView) super.getView(position, convertView, parent);
                        row.setText(name);
                        row.setTypeface(Typeface.createFromAsset(getAssets(),
                                "fonts/" + my_fonts[position] + ".ttf"));
                        return row;
                    }
                });
            }
        });

        font_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Review.show(MainActivity.this, view);
            }
        });
    }
}
