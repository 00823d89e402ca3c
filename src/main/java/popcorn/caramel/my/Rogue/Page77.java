/*
 * Opens a page that, on first creation, adds one to moralCount in the "MyCondition" preferences
 * and offers one button to Page84. Its options menu opens Page1 or PageX10. It can also copy the
 * saved checkpoint values onto the live stat keys and open Page74 when LastCheckpointCount is at
 * least 3. Back moves the task to the background.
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

public class Page77 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page77);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);


        // This runs when the page opens, not on a recreation after a configuration change, and adds
        // one point. For example, 4 becomes 5, and a missing key starts from 0.
        SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (savedInstanceState == null) {
            // getInt returns an int that is boxed here and unboxed for the sum, so MoralCount is
            // never null; int addition wraps at Integer.MAX_VALUE.
            Integer MoralCount = sharedPreferences.getInt("moralCount", 0);
            editor.putInt("moralCount",MoralCount+1);
            editor.commit();
        }

        //go to next page
        Button goPage84 = findViewById(R.id.p33);
        goPage84.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent nextPage = new Intent(Page77.this, Page84.class);
                // CLEAR_TOP finishes any pages above an existing Page84 in this task instead of
                // stacking another one.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is compared once per branch, so only the matching branch runs.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage3 = new Intent(this, Page1.class);
            startActivity(nextPage3);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A count under 3, or a missing key read as 0, only shows the toast. A count of 3 or
            // more restores every listed stat.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {

                // Each value comes from the key with the same name plus 2, replaces the live key
                // and is committed at once. commit writes synchronously on the UI thread before
                // the next pair is read.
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
                // This put has no commit of its own and is written by the commit after
                // bearTrapCount, because both go through the same editor.
                editor.putInt("WeaponSkill",WeaponSkillCount);

                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();


                // Page74 starts after the last commit, so every restored key is already stored.
                // This page stays in the back stack beneath it, and no flag is set.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }

        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // The superclass result is returned even when a branch above handled the item.
        return super.onOptionsItemSelected(item);
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the task to the background. Other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            moveTaskToBack(true);
        // Returning true for Back consumes the key, and the short-circuit means the superclass
        // never sees Back.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }
}
