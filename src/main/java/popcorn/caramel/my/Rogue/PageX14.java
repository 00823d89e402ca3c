/*
 * Shows a page with two buttons: one goes back to Page1, and one restores the last checkpoint from
 * the shared "MyCondition" preferences and opens Page74. The toolbar menu offers the same restore,
 * next to items for Page1 and PageX10. Both copies read LastCheckpointCount, show a toast below 3,
 * and otherwise copy every key ending in 2 onto its live key. The two restore blocks are written
 * out separately, so a change to the keys has to be made in both.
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

public class PageX14 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before findViewById, which searches this layout; an earlier
        // lookup returns null and the listener setup throws.
        setContentView(R.layout.activity_page_x14);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // With the toolbar as the action bar, the items from onCreateOptionsMenu have somewhere to
        // appear.
        setSupportActionBar(toolbar);

        //BACK AT BEGINNING
        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(PageX14.this, Page1.class);
                // Unlike the menu's Page1 item, this uses CLEAR_TOP. If Page1 is already in the
                // stack, every activity above it, this page included, is finished, so the player
                // returns to it instead of a new Page1 being piled on the current path.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });


        //LAST CHECKPOINT
        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        // The handler repeats the menu's checkpoint restore and uses PageX14.this for the toast
        // context, because inside the anonymous listener, this refers to the listener itself.
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Every page shares this file, so the key names must match
                // exactly.
                SharedPreferences someData = getSharedPreferences("MyCondition", MODE_PRIVATE);
                // Puts are held in the editor and reach the file only when commit() runs.
                SharedPreferences.Editor editor = someData.edit();

                // A missing count reads as 0, so for example 0 to 2 show the toast, and 3 or more
                // run the restore.
                int LastCheckpoint = someData.getInt("LastCheckpointCount", 0);
                if (LastCheckpoint < 3) {
                    String text = "There is no last checkpoint";
                    int duration = Toast.LENGTH_LONG;

                    Toast toast = Toast.makeText(PageX14.this, text, duration);
                    toast.show();
                } else if (LastCheckpoint >= 3) {
                    // Each block copies a backup key ending in 2 onto its live key; a missing
                    // backup reads as 0, or as an empty string for the weapon and armor, and that
                    // default still overwrites.
                    Integer MoralCount2 = someData.getInt("moralCount2", 0);
                    Integer MoralCount = MoralCount2;
                    editor.putInt("moralCount", MoralCount);
                    editor.commit();

                    Integer Hitpoints2 = someData.getInt("hitPointCount2", 0);
                    Integer Hitpoints = Hitpoints2;
                    editor.putInt("hitPointCount", Hitpoints);
                    editor.commit();

                    Integer Gold2 = someData.getInt("goldCount2", 0);
                    Integer Gold = Gold2;
                    // The gold count is replaced outright: with goldCount at 12 and goldCount2 at
                    // 40, goldCount becomes 40; with goldCount2 absent, it becomes 0.
                    editor.putInt("goldCount", Gold);
                    editor.commit();

                    editor.commit();


                    String WeaponStatx = someData.getString("WeaponStat2", "");
                    String Weapon = WeaponStatx;
                    editor.putString("WeaponStat", Weapon);
                    editor.commit();


                    String ArmorStatx = someData.getString("ArmorStat2", "");
                    String Armor = ArmorStatx;
                    editor.putString("ArmorStat", Armor);
                    editor.commit();

                    Integer Gem2 = someData.getInt("gemCount2", 0);
                    Integer Gem = Gem2;
                    editor.putInt("gemCount", Gem);
                    editor.commit();


                    Integer Vial2 = someData.getInt("vialCount2", 0);
                    Integer Vial = Vial2;
                    editor.putInt("vialCount", Vial);
                    editor.commit();


                    Integer assassinSneakSkillPt2 = someData.getInt("assassinSneakSkill2", 0);
                    Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                    editor.commit();

                    Integer FlamiumSkillCount2 = someData.getInt("FlamiumSkill2", 0);
                    Integer FlamiumSkillCount = FlamiumSkillCount2;
                    editor.putInt("FlamiumSkill", FlamiumSkillCount);
                    editor.commit();

                    Integer WeaponSkillCount2 = someData.getInt("WeaponSkill2", 0);
                    Integer WeaponSkillCount = WeaponSkillCount2;
                    // This put is not committed here; it stays pending and is written with
                    // bearTrapCount by the next commit.
                    editor.putInt("WeaponSkill", WeaponSkillCount);

                    Integer bearTrap2 = someData.getInt("bearTrapCount2", 0);
                    Integer bearTrap = bearTrap2;
                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();


                    // Page74 opens only after every value is written, and without CLEAR_TOP, so
                    // this page stays in the stack below it.
                    Intent nextPage = new Intent(PageX14.this, Page74.class);
                    startActivity(nextPage);
                }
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


        if (item.getItemId() == R.id.rtmm)//Return To Main Menu
        {
            Intent nextPage = new Intent(PageX14.this, Page1.class);
            // Without CLEAR_TOP, Page1 opens on top of this page, unlike the Page1 button in
            // onCreate.
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc)//Load From Last CheckPoint
        {
            SharedPreferences someData = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = someData.edit();

            // Same threshold as the button's restore: a missing count reads as 0 and shows the
            // toast, and 3 or more runs the copy.
            int LastCheckpoint = someData.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                String text = "There is no last checkpoint";
                int duration = Toast.LENGTH_LONG;

                Toast toast = Toast.makeText(PageX14.this, text, duration);
                toast.show();
            } else if (LastCheckpoint >= 3) {
                Integer MoralCount2 = someData.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                // As in the button handler, each backup key ending in 2 overwrites its live key,
                // with 0 or an empty string when the backup is absent.
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = someData.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = someData.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();


                String WeaponStatx = someData.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();


                String ArmorStatx = someData.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = someData.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();


                Integer Vial2 = someData.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();


                Integer assassinSneakSkillPt2 = someData.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = someData.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = someData.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // Left pending in the editor; the commit after the bearTrapCount put writes it.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = someData.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();


                Intent nextPage = new Intent(PageX14.this, Page74.class);
                // Page74 starts after the final commit, so it reads the restored values.
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS)//GO TO SECRET SKILLS
        {
            Intent nextPage = new Intent(PageX14.this, PageX10.class);
            startActivity(nextPage);
        }
        // The ids differ, so at most one branch acts; the superclass always decides the return
        // value.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Other keys go on to the default handling. Back backgrounds the task, so this page stays on
     * top.
     */
    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true); // this will move your application to back
        }
        // For Back, the || short-circuits past the superclass call, so its default handling never
        // runs and true marks the key as consumed.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
