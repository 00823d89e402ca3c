/*
 * Shows a story page that adds 5 gold to the shared "MyCondition" preferences when first created,
 * and offers two ways on: back to Page1, or a restore of the last checkpoint. The restore can be
 * reached from the p34 button and from the toolbar menu. In both cases it copies each saved key
 * ending in "2" over its live key and then opens Page74, but only when LastCheckpointCount is 3 or
 * more. The menu also leads to the main menu and to the PageX10 statistics screen. The back key
 * sends the whole task to the background instead of closing the page.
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

public class Page98 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page98);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar is what lets onCreateOptionsMenu place the
        // menu_page items on it.
        setSupportActionBar(toolbar);

        // The same private "MyCondition" file is read by the other activities, so the gold written
        // here shows up, for example, in PageX10's statistics.
        SharedPreferences myPrefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = myPrefs.edit();

        if (savedInstanceState == null) {
            // Adds 5 to the stored gold when the page opens, but not when the activity is recreated.
            // An absent key counts as 0, so a first visit stores 5, and a stored 10 becomes 15.
            Integer Gold = myPrefs.getInt("goldCount", 0);
            Gold = Gold + 5;
            editor.putInt("goldCount",Gold);
            // commit writes synchronously, so the new total is stored before any button can open
            // another page that reads it.
            editor.commit();
        }

        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page98.this, Page1.class);
                // CLEAR_TOP finishes any activities stacked above an existing Page1 in this task,
                // so going back to it does not leave this page and the ones before it on the back
                // stack.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }

        });

        // Return to last checkpoint
        Button returnLastCheckpoint = findViewById(R.id.p34);
        // Runs the same checkpoint restore as the toolbar item in onOptionsItemSelected; a change
        // to the copied keys has to be made in both places.
        returnLastCheckpoint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SharedPreferences myPrefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = myPrefs.edit();

                int LastCheckpoint = myPrefs.getInt("LastCheckpointCount", 0);
                // Values below 3 count as no checkpoint, including the default 0 when the key was
                // never written; once this test fails, the else branch's own test is always true.
                if (LastCheckpoint < 3) {

                    Toast toast = Toast.makeText(Page98.this, "There is no last checkpoint", Toast.LENGTH_LONG);
                    toast.show();

                } else if (LastCheckpoint >= 3) {
                    // Each pair copies a snapshot key ending in "2" onto its live key. A missing
                    // snapshot int becomes 0 and a missing string becomes "", so a snapshot
                    // without a key resets that stat.
                    Integer MoralCount = myPrefs.getInt("moralCount2",0);
                    editor.putInt("moralCount",MoralCount);
                    editor.commit();

                    Integer Hitpoints = myPrefs.getInt("hitPointCount2", 0);
                    editor.putInt("hitPointCount",Hitpoints);
                    editor.commit();

                    Integer Gold = myPrefs.getInt("goldCount2", 0);
                    editor.putInt("goldCount",Gold);
                    editor.commit();
                    editor.commit();


                    String Weapon = myPrefs.getString("WeaponStat2","");
                    editor.putString("WeaponStat",Weapon);
                    editor.commit();

                    String Armor = myPrefs.getString("ArmorStat2","");
                    editor.putString("ArmorStat",Armor);
                    editor.commit();

                    Integer Gem = myPrefs.getInt("gemCount2",0);
                    editor.putInt("gemCount",Gem);
                    editor.commit();

                    Integer Vial = myPrefs.getInt("vialCount2", 0);
                    editor.putInt("vialCount",Vial);
                    editor.commit();

                    Integer assassinSneakSkillPt = myPrefs.getInt("assassinSneakSkill2",0);
                    editor.putInt("assassinSneakSkill",assassinSneakSkillPt);
                    editor.commit();

                    Integer FlamiumSkillCount = myPrefs.getInt("FlamiumSkill2", 0);
                    editor.putInt("FlamiumSkill",FlamiumSkillCount);
                    editor.commit();

                    Integer WeaponSkillCount = myPrefs.getInt("WeaponSkill2", 0);
                    // This put has no commit of its own; the commit after the bear trap put writes
                    // it together with the rest, because one editor collects all pending changes.
                    editor.putInt("WeaponSkill",WeaponSkillCount);

                    Integer bearTrapCount = myPrefs.getInt("bearTrapCount2", 0);
                    editor.putInt("bearTrapCount",bearTrapCount);
                    editor.commit();

                    // Page74 is started without CLEAR_TOP, so this page stays below it on the back
                    // stack.
                    Intent nextPage = new Intent(Page98.this, Page74.class);
                    startActivity(nextPage); //intent goes to next activity
                }
            }
        });
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // return to main menu
        if (item.getItemId() == R.id.rtmm) {
            // Unlike the p33 button, this starts Page1 without CLEAR_TOP, so the activities below
            // are kept.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        // Return to last checkpoint after pressing button
        if (item.getItemId() == R.id.lflc) {

            // Same restore as the p34 button: a threshold of 3 on LastCheckpointCount, then a copy
            // of every snapshot key, then Page74.
            SharedPreferences myPrefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = myPrefs.edit();

            int LastCheckpoint = myPrefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {

                Toast toast = Toast.makeText(Page98.this, "There is no last checkpoint", Toast.LENGTH_LONG);
                toast.show();

            } else if (LastCheckpoint >= 3) {
                Integer MoralCount = myPrefs.getInt("moralCount2",0);
                editor.putInt("moralCount",MoralCount);
                editor.commit();

                Integer Hitpoints = myPrefs.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount",Hitpoints);
                editor.commit();

                Integer Gold = myPrefs.getInt("goldCount2", 0);
                editor.putInt("goldCount",Gold);
                editor.commit();
                editor.commit();


                String Weapon = myPrefs.getString("WeaponStat2","");
                editor.putString("WeaponStat",Weapon);
                editor.commit();

                String Armor = myPrefs.getString("ArmorStat2","");
                editor.putString("ArmorStat",Armor);
                editor.commit();

                Integer Gem = myPrefs.getInt("gemCount2",0);
                editor.putInt("gemCount",Gem);
                editor.commit();

                Integer Vial = myPrefs.getInt("vialCount2", 0);
                editor.putInt("vialCount",Vial);
                editor.commit();

                Integer assassinSneakSkillPt = myPrefs.getInt("assassinSneakSkill2",0);
                editor.putInt("assassinSneakSkill",assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = myPrefs.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill",FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount = myPrefs.getInt("WeaponSkill2", 0);
                editor.putInt("WeaponSkill",WeaponSkillCount);

                Integer bearTrapCount = myPrefs.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount",bearTrapCount);
                editor.commit();

                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage); //intent goes to next activity
            }
        }

        // Summary Statistics
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage); //intent goes to next activity
        }

        // The item checks are separate ifs, and the default handling's result is returned even for
        // items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key pushes the whole task to the background instead of finishing this page,
            // so the player cannot step back to an earlier page; returning true consumes the
            // event.
            moveTaskToBack(true);
            return true;
        }

        // Other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);

    }
}
