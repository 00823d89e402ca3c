/*
 * Shows a page with two buttons: one goes back to Page1, and the other restores the last
 * checkpoint and opens Page74. The same restore is also reachable from the toolbar menu item lflc,
 * beside items for Page1 and PageX10. Both restore paths read "LastCheckpointCount" from
 * "MyCondition" and, when it is at least 3, copy each backup key ending in 2 onto its live key.
 * The two copies of that logic are written out separately and must be kept in step by hand. Back
 * moves the task to the background rather than closing the page.
 */
package popcorn.caramel.my.Rogue;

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

public class Page29 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page29);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //UI BUTTON ADAPTER
        Button goPage1 = findViewById(R.id.p29);
        // CLEAR_TOP finishes whatever sits above an existing Page1 in the task, so returning to
        // the start does not leave this page and its predecessors stacked behind it.
        goPage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page29.this, Page1.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        // This handler repeats the menu restore below line for line. A change to the keys copied
        // in one must be made in the other too.
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same "MyCondition" file every page uses.
                SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // A missing counter reads as 0, so the toast shows. For example, 2 shows the
                // message and 3 or more restores.
                int checkpoint = pref.getInt("LastCheckpointCount", 0);
                if (checkpoint < 3){
                    Toast.makeText(Page29.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                }

                else if (checkpoint >= 3) {


                    ///DON'T TOUCH THIS BELOW
                    Integer moralCount = pref.getInt("moralCount2", 0);
                    editor.putInt("moralCount", moralCount);
                    editor.commit();

                    Integer hitPointCount = pref.getInt("hitPointCount2", 0);
                    editor.putInt("hitPointCount", hitPointCount);
                    editor.commit();

                    Integer goldCount = pref.getInt("goldCount2", 0);
                    editor.putInt("goldCount", goldCount);
                    editor.commit();

                    editor.commit();
                    String weapon2 = pref.getString("WeaponStat2", "");
                    editor.putString("WeaponStat", weapon2);
                    editor.commit();


                    String armor2 = pref.getString("ArmorStat2", "");
                    editor.putString("ArmorStat", armor2);
                    editor.commit();



                    Integer gemCount = pref.getInt("gemCount2", 0);
                    editor.putInt("gemCount", gemCount);
                    editor.commit();

                    Integer vialCount = pref.getInt("vialCount2", 0);
                    editor.putInt("vialCount", vialCount);
                    editor.commit();

                    Integer assassinSneakSkillPt = pref.getInt("assassinSneakSkill2", 0);
                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                    editor.commit();

                    Integer FlamiumSkillCount = pref.getInt("FlamiumSkill2", 0);
                    editor.putInt("FlamiumSkill", FlamiumSkillCount);
                    editor.commit();

                    // This put has no commit of its own. It is written by the commit that follows
                    // the bear trap copy.
                    Integer WeaponSkillCount = pref.getInt("WeaponSkill2", 0);
                    editor.putInt("WeaponSkill", WeaponSkillCount);

                    Integer bearTrapCount = pref.getInt("bearTrapCount2", 0);
                    editor.putInt("bearTrapCount", bearTrapCount);
                    editor.commit();


                    ///DON'T TOUCH THIS ABOVE



                    Intent nextPage = new Intent(Page29.this, Page74.class);
                    startActivity(nextPage);
                }
            }
        });
    }

    /**
     * Returning true makes the shared menu_page menu show in the toolbar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    /**
     * Ids are compared in sequence, and an item matches at most one of them. The superclass always
     * gets the item last.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc){

            SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // The threshold matches the button handler above: below 3, including a missing key,
            // shows the toast.
            int checkpoint = pref.getInt("LastCheckpointCount", 0);
            if (checkpoint < 3){
                Toast.makeText(Page29.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }

            else if (checkpoint >= 3) {


                ///DON'T TOUCH THIS BELOW
                Integer moralCount = pref.getInt("moralCount2", 0);
                editor.putInt("moralCount", moralCount);
                editor.commit();

                Integer hitPointCount = pref.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", hitPointCount);
                editor.commit();

                Integer goldCount = pref.getInt("goldCount2", 0);
                editor.putInt("goldCount", goldCount);
                editor.commit();

                editor.commit();
                String weapon2 = pref.getString("WeaponStat2", "");
                editor.putString("WeaponStat", weapon2);
                editor.commit();


                String armor2 = pref.getString("ArmorStat2", "");
                editor.putString("ArmorStat", armor2);
                editor.commit();



                Integer gemCount = pref.getInt("gemCount2", 0);
                editor.putInt("gemCount", gemCount);
                editor.commit();

                Integer vialCount = pref.getInt("vialCount2", 0);
                editor.putInt("vialCount", vialCount);
                editor.commit();

                Integer assassinSneakSkillPt = pref.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = pref.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                // No commit follows this put. The commit after the bear trap copy saves both.
                Integer WeaponSkillCount = pref.getInt("WeaponSkill2", 0);
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrapCount = pref.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrapCount);
                editor.commit();


                ///DON'T TOUCH THIS ABOVE



                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }}

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back moves the whole task to the background instead of closing this page; other keys go on to
     * the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);  }
}
