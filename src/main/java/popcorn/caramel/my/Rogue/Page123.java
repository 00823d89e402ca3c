/*
 * An Android screen for one page of the game, with two buttons that lead on to Page124 or Page120.
 * Its options menu is shared with the other pages. The menu can return to Page1, open PageX10, or
 * restore the last checkpoint. Restoring copies every backup value in the "MyCondition"
 * preferences over its live value and then opens Page74. The Back key never leaves the page.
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

public class Page123 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page123);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Button p33 opens Page124 and p34 opens Page120. If the target page is already in the
        // task's back stack, CLEAR_TOP closes the pages above it instead of stacking a new copy on
        // top.
        Button goPage124 = findViewById(R.id.p33);
        goPage124.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page123.this, Page124.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        Button goPage120 = findViewById(R.id.p34);
        goPage120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page123.this, Page120.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true lets the menu inflated from menu_page be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id gets its own if, so one tap matches at most one branch. The superclass result is
        // still returned after a branch runs.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc){
            // "MyCondition" is the save file every page shares.
            SharedPreferences savefile = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor setfile = savefile.edit();

            // A missing key reads as 0, so a fresh save counts as having no checkpoint. For
            // example, a count of 2 only shows the toast, while 3 or more restores the stats.
            int LastCheckpoint = savefile.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3) {
                CharSequence text = "There is no last checkpoint";
                int duration = Toast.LENGTH_LONG;
                Toast.makeText(this, text, duration).show();
            }
            else if(LastCheckpoint >=3){
                // Each live key such as moralCount is overwritten by its copy with "2" appended. A
                // missing copy gives 0, or an empty string for weapon and armor. commit() writes
                // every pending put, so WeaponSkill is saved by the commit after bearTrapCount.
                Integer Moral = savefile.getInt("moralCount2", 0);
                setfile.putInt("moralCount", Moral);
                setfile.commit();
                Integer Hitpoints = savefile.getInt("hitPointCount2", 0);
                setfile.putInt("hitPointCount", Hitpoints);
                setfile.commit();
                Integer Gold = savefile.getInt("goldCount2", 0);
                setfile.putInt("goldCount", Gold);
                setfile.commit();
                setfile.commit();
                String Weapon = savefile.getString("WeaponStat2", "");
                setfile.putString("WeaponStat", Weapon);
                setfile.commit();
                String Armor = savefile.getString("ArmorStat2", "");
                setfile.putString("ArmorStat", Armor);
                setfile.commit();
                Integer Gem = savefile.getInt("gemCount2", 0);
                setfile.putInt("gemCount", Gem);
                setfile.commit();
                Integer Vial = savefile.getInt("vialCount2", 0);
                setfile.putInt("vialCount", Vial);
                setfile.commit();
                Integer assassinSneakSkillPt = savefile.getInt("assassinSneakSkill2", 0);
                setfile.putInt("assassinSneakSkill", assassinSneakSkillPt);
                setfile.commit();
                Integer FlamiumSkillCount = savefile.getInt("FlamiumSkill2", 0);
                setfile.putInt("FlamiumSkill", FlamiumSkillCount);
                setfile.commit();
                Integer WeaponSkillCount = savefile.getInt("WeaponSkill2", 0);
                setfile.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = savefile.getInt("bearTrapCount2", 0);
                setfile.putInt("bearTrapCount", bearTrap);
                setfile.commit();
                // A restore always continues at Page74, whichever page it was started from.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId() == R.id.SS){
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Other keys go on to the default handling. Back moves the whole task to the background instead
     * of leaving this page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }

        // Returning true marks Back as consumed, so the default handling that would finish this
        // activity never runs.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
