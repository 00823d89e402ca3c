/*
 * Shows one story page and routes the player onward. onCreate inflates the layout, installs the
 * toolbar as the action bar, and gives each of five buttons a listener that starts the next page.
 * The options menu comes from R.menu.menu_page, the same menu Page14, Page20 and Page21 inflate.
 * It returns to Page1, restores the last checkpoint, or opens PageX10. The restore reads and
 * writes the "MyCondition" preferences, where the player's stats live, and acts only once
 * LastCheckpointCount is 3 or more. Back is consumed and moves the task to the background.
 */
package popcorn.caramel.my.Rogue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Start of the last chapter, opened by Page137. Its buttons open Page146, Page147, Page148, Page149
 * and PageX8.
 */
public class Page138 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page138);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, which is where the items inflated in
        // onCreateOptionsMenu appear.
        setSupportActionBar(toolbar);

        Button goPage146 = findViewById(R.id.p33);
        goPage146.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page138.this, Page146.class);
                // FLAG_ACTIVITY_CLEAR_TOP matters when the target page is already in the back
                // stack. Every activity above it is then finished, so revisiting a page does not
                // pile copies on the stack.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage147 = findViewById(R.id.p34);
        goPage147.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page138.this, Page147.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage148 = findViewById(R.id.p35);
        goPage148.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page138.this, Page148.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage149 = findViewById(R.id.p36);
        goPage149.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page138.this, Page149.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // The ids p33 to p37 follow button order, not target page numbers, and this fifth button
        // leads to PageX8 rather than a numbered page.
        Button goPageX8 = findViewById(R.id.p37);
        goPageX8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page138.this, PageX8.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true is what lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item is tested with its own if, and the ids differ, so at most one branch acts.
        // Page1 is started without CLEAR_TOP, so it goes on top of this page.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences settings = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // A save that never reached a checkpoint has no LastCheckpointCount and reads as 0,
            // which lands in the toast branch.
            int LastCheckpoint = settings.getInt("LastCheckpointCount", 0);
            // Worked case: a count of 2 shows the toast only, writes nothing and starts no page,
            // while 3 restores.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Each live key receives its checkpoint copy, the same name with "2" appended. A
                // missing copy restores 0 for counts and "" for the gear strings.
                editor.putInt("moralCount", settings.getInt("moralCount2", 0));
                editor.putInt("hitPointCount", settings.getInt("hitPointCount2", 0));
                editor.putInt("goldCount", settings.getInt("goldCount2", 0));
                editor.putString("WeaponStat", settings.getString("WeaponStat2", ""));
                editor.putString("ArmorStat", settings.getString("ArmorStat2", ""));
                editor.putInt("gemCount", settings.getInt("gemCount2", 0));
                editor.putInt("vialCount", settings.getInt("vialCount2", 0));
                editor.putInt("assassinSneakSkill", settings.getInt("assassinSneakSkill2", 0));
                editor.putInt("FlamiumSkill", settings.getInt("FlamiumSkill2", 0));
                editor.putInt("WeaponSkill", settings.getInt("WeaponSkill2", 0));
                editor.putInt("bearTrapCount", settings.getInt("bearTrapCount2", 0));
                // commit writes synchronously, so the restored stats are stored before Page74
                // starts. On arrival Page74 copies the live stats into the "2" keys, as
                // CheckpointTest checks, so it must see the restored values.
                editor.commit();
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // Whichever item was handled, the value returned is always super's.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the task to the background rather than returning to the previous page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Passing true lets the task move back even when this page is not the task's root
            // activity.
            moveTaskToBack(true);
        }
        // For Back this returns true, marking the key as handled. The || short-circuits, so
        // super.onKeyDown, whose default Back handling would end the page, never sees it.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
