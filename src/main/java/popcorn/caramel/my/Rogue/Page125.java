/*
 * An Android screen for one page of the game, with a single button that leads on to Page126. Its
 * options menu is shared with the other pages. The menu can return to Page1, open PageX10, or
 * restore the last checkpoint stored in the "MyCondition" preferences and continue at Page74. Back
 * keeps the page in place and only hides the task.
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

public class Page125 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page125);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Button p33 is the only way forward. CLEAR_TOP closes any pages above Page126 if it is
        // already in the task.
        Button goPage126 = findViewById(R.id.p33);
        goPage126.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page125.this, Page126.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true makes the menu_page items visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is checked with its own if, and the superclass result is returned in every case.
        if(item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc){
            SharedPreferences savefile = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor setfile = savefile.edit();

            // An absent count reads as 0. Below 3 only a long toast is shown; for example, a count
            // of 3 restores the stats.
            int LastCheckpoint = savefile.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3) {
                CharSequence text = "There is no last checkpoint";
                int duration = Toast.LENGTH_LONG;
                Toast.makeText(this, text, duration).show();
            }
            else if(LastCheckpoint >=3){
                // Every live key is overwritten by its copy with "2" appended. A missing copy
                // yields 0, or an empty string for weapon and armor.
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
                // WeaponSkill is saved by the commit that follows the bearTrapCount put.
                setfile.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = savefile.getInt("bearTrapCount2", 0);
                setfile.putInt("bearTrapCount", bearTrap);
                setfile.commit();
                // A restore always continues at Page74.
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
     * Other keys go on to the default handling. Back sends the task to the background.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }

        // Back returns true, so the default handling that would finish the page is skipped.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
