/*
 * Shows one story page with two buttons and an options menu. One button returns to Page1. The
 * other, and the menu's checkpoint item, restore a checkpoint by copying eleven values saved in
 * the "MyCondition" preferences under keys ending in 2 onto the same keys without the 2, then open
 * Page74. The copy runs only when LastCheckpointCount is 3 or more, so the checkpoint state must
 * have been written before this page can restore it. Back hides the whole task instead of closing
 * the page.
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

public class Page134 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or the lookups below return null
        // and the listener setup throws.
        setContentView(R.layout.activity_page134);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar is what puts the items inflated in
        // onCreateOptionsMenu into it.
        setSupportActionBar(toolbar);

        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page134.this, Page1.class);
                // If a Page1 is already in this task, the pages above it are closed rather than a
                // second copy being stacked on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });


        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Both restore paths open the same file in the same mode, so they read and write
                // the values that the other pages share.
                SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                int LastCheckpoint;


                LastCheckpoint = prefs.getInt("LastCheckpointCount", 0); // 0 is the default value.

                // A key that was never written reads as 0, so a fresh game shows the toast; values
                // 1 and 2 also count as having no checkpoint, for example 2 shows the toast and
                // writes nothing.
                if (LastCheckpoint < 3)
                {
                    Toast.makeText(Page134.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                }

                // This test is the exact opposite of the one above, so exactly one branch runs and
                // nothing is written when the toast shows.
                if (LastCheckpoint >= 3) {
                    // Any saved key that is absent reads as 0, or as an empty string for the two
                    // text values, and that default overwrites the live value.
                    Integer MoralCount2 = prefs.getInt("moralCount2", 0);
                    Integer MoralCount = MoralCount2;
                    editor.putInt("moralCount", MoralCount);
                    // commit writes to storage before returning and saves every change queued on
                    // this editor so far; its true or false result is not checked.
                    editor.commit();

                    Integer Hitpoints2 = prefs.getInt("hitPointCount2", 0);
                    Integer Hitpoints = Hitpoints2;
                    editor.putInt("hitPointCount", Hitpoints);
                    editor.commit();

                    Integer Gold2 = prefs.getInt("goldCount2", 0);
                    Integer Gold = Gold2;
                    editor.putInt("goldCount", Gold);
                    editor.commit();

                    editor.commit();

                    String WeaponStatx = prefs.getString("WeaponStat2", "");
                    String Weapon = WeaponStatx;
                    editor.putString("WeaponStat", Weapon);
                    editor.commit();

                    String ArmorStatx = prefs.getString("ArmorStat2", "");
                    String Armor = ArmorStatx;
                    editor.putString("ArmorStat", Armor);
                    editor.commit();


                    Integer Gem2 = prefs.getInt("gemCount2", 0);
                    Integer Gem = Gem2;
                    editor.putInt("gemCount", Gem);
                    editor.commit();

                    Integer Vial2 = prefs.getInt("vialCount2", 0);
                    Integer Vial = Vial2;
                    editor.putInt("vialCount", Vial);
                    editor.commit();

                    Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0);
                    Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                    editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                    editor.commit();

                    Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0);
                    Integer FlamiumSkillCount = FlamiumSkillCount2;
                    editor.putInt("FlamiumSkill", FlamiumSkillCount);
                    editor.commit();


                    Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0);
                    Integer WeaponSkillCount = WeaponSkillCount2;
                    // This put has no commit of its own and is saved by the bearTrapCount commit
                    // just below, so that commit must stay after it.
                    editor.putInt("WeaponSkill", WeaponSkillCount);


                    Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                    Integer bearTrap = bearTrap2;
                    editor.putInt("bearTrapCount", bearTrap);
                    editor.commit();


                    // Started only after all the commits, so the restored values are already
                    // stored; without CLEAR_TOP this page stays in the task under Page74.
                    Intent nextPage = new Intent(Page134.this, Page74.class);
                    startActivity(nextPage);
                }
            }
        });
    }

    //Menu
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {

        // The three checks are separate ifs, but an item has one id, so at most one of them acts.
        if(item.getItemId() == R.id.rtmm)
        {

            // Unlike the button, no CLEAR_TOP is set, so a new Page1 is placed on top of this
            // page.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        // This repeats the button's restore step for step, so a change to one path has to be made
        // in both.
        if(item.getItemId() == R.id.lflc)
        {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            int LastCheckpoint;


            LastCheckpoint = prefs.getInt("LastCheckpointCount", 0); // 0 is the default value.

            if (LastCheckpoint < 3)
            {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }

            if (LastCheckpoint >= 3) {
                Integer MoralCount2 = prefs.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = prefs.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = prefs.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String WeaponStatx = prefs.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = prefs.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();


                Integer Gem2 = prefs.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = prefs.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();


                Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // Saved by the commit that follows the bearTrapCount put.
                editor.putInt("WeaponSkill", WeaponSkillCount);


                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();


                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);

            }

        }

        // Opens PageX10 on top of this page.
        if(item.getItemId() == R.id.SS)
        {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The base class's result is returned even after one of the items above has been handled.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Other keys go on to the default handling. Back sends the whole task to the background instead
     * of finishing this page.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {

            moveTaskToBack(true);
        }

        // Back is reported as consumed; any other key returns whatever the default handling
        // returns.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


}
