/*
 * Shows a page with two buttons. p33 returns to Page1, and p34 restores the live stat keys in the
 * "MyCondition" preferences from their saved copies ending in 2, then opens Page74. The options
 * menu repeats that restore under its lflc item and also opens Page1 or PageX10. Both restore
 * paths need LastCheckpointCount to be 3 or more and otherwise only show a toast. Opening the page
 * writes nothing, and Back moves the task to the background.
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

public class Page78 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page78);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);




        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page78.this, Page1.class);
                // CLEAR_TOP finishes the pages stacked above an existing Page1 in this task, this
                // one included, rather than adding another Page1 on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });


        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Preferences are read at click time, not in onCreate, so the check sees
                // checkpoint values written after the page opened.
                SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
                // For example, LastCheckpointCount 2 shows the toast and writes nothing, while 3
                // restores. A missing key reads as 0 and takes the toast branch.
                if (LastCheckpoint < 3) {
                    // Page78.this is used because a bare this here is the click listener, not a
                    // Context.
                    Toast.makeText(Page78.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                }
                else if (LastCheckpoint >= 3) {

                    // Each stat is copied from its saved key (the name plus 2) into the live key
                    // and committed right away, and commit writes synchronously on the UI thread.
                    // The reads see stored values rather than the editor's pending changes, so the
                    // order of the pairs does not matter.
                    Integer MoralCount2 = sharedPreferences.getInt("moralCount2", 0);
                    Integer MoralCount = MoralCount2;
                    editor.putInt("moralCount",MoralCount);
                    editor.commit();
                    Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2", 0);
                    Integer Hitpoints = Hitpoints2;
                    editor.putInt("hitPointCount",Hitpoints);
                    editor.commit();
                    Integer Gold2 = sharedPreferences.getInt("goldCount2", 0);
                    Integer Gold = Gold2;
                    editor.putInt("goldCount",Gold);
                    editor.commit();
                    editor.commit();
                    String  WeaponStatx = sharedPreferences.getString("WeaponStat2", "");
                    String Weapon = WeaponStatx;
                    editor.putString("WeaponStat",Weapon);
                    editor.commit();
                    String  ArmorStatx = sharedPreferences.getString("ArmorStat2", "");
                    String Armor = ArmorStatx;
                    editor.putString("ArmorStat",Armor);
                    editor.commit();
                    Integer Gem2 = sharedPreferences.getInt("gemCount2", 0);
                    Integer Gem = Gem2;
                    editor.putInt("gemCount",Gem);
                    editor.commit();
                    Integer Vial2 = sharedPreferences.getInt("vialCount2", 0);
                    Integer Vial = Vial2;
                    editor.putInt("vialCount",Vial);
                    editor.commit();
                    Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2", 0);
                    Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                    editor.putInt("assassinSneakSkill",assassinSneakSkillPt);
                    editor.commit();

                    Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2", 0);
                    Integer FlamiumSkillCount = FlamiumSkillCount2;
                    editor.putInt("FlamiumSkill",FlamiumSkillCount);
                    editor.commit();
                    Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2", 0);
                    Integer WeaponSkillCount = WeaponSkillCount2;
                    // WeaponSkill gets no commit of its own; it stays pending in the same editor
                    // and is written by the bearTrapCount commit below.
                    editor.putInt("WeaponSkill",WeaponSkillCount);

                    Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                    Integer bearTrap = bearTrap2;
                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();


                    // Page74 opens after the final commit, so it sees every restored key. No
                    // CLEAR_TOP flag is set and this page is not finished.
                    Intent nextPage = new Intent(Page78.this, Page74.class);
                    startActivity(nextPage);
                }

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true has the inflated menu shown.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch tests a single item id, so a selection runs at most one of them.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage3 = new Intent(this, Page1.class);
            startActivity(nextPage3);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // This menu path follows the same rule as the p34 button: under 3 only a toast, 3 or
            // more restores the same keys.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {

                // A saved int that was never written reads as 0 and a saved string falls back to
                // the given default. This means a partial checkpoint still overwrites every live
                // key listed here.
                Integer MoralCount2 = sharedPreferences.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount",MoralCount);
                editor.commit();
                Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount",Hitpoints);
                editor.commit();
                Integer Gold2 = sharedPreferences.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount",Gold);
                editor.commit();
                editor.commit();
                String  WeaponStatx = sharedPreferences.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat",Weapon);
                editor.commit();
                String  ArmorStatx = sharedPreferences.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat",Armor);
                editor.commit();
                Integer Gem2 = sharedPreferences.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount",Gem);
                editor.commit();
                Integer Vial2 = sharedPreferences.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount",Vial);
                editor.commit();
                Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill",assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill",FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // This put is committed together with bearTrapCount below through the shared
                // editor.
                editor.putInt("WeaponSkill",WeaponSkillCount);


                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // The restore and the launch follow the same order as the p34 button, so Page74
                // reads the committed values.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }

        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // Items handled above still reach the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the task to the background. Other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            moveTaskToBack(true);
        // For Back this returns true without calling the superclass, so the default handling does
        // not finish the page.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }
}
