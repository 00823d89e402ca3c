/*
 * Shows one story page whose single button leads on to Page137, with the shared options menu. The
 * menu can return to Page1, open PageX10, or restore a checkpoint: when LastCheckpointCount in the
 * "MyCondition" preferences is 3 or more, it copies each value saved under a key ending in 2 onto
 * its live key and opens Page74. Otherwise it only shows a toast. Back hides the task instead of
 * finishing the page.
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

public class Page136 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page136);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar so the menu inflated below appears in it.
        setSupportActionBar(toolbar);

        Button goPage137 = findViewById(R.id.p33);
        goPage137.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page136.this, Page137.class);
                // An existing Page137 in the task is brought forward and the pages above it are
                // closed instead of a duplicate being stacked.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    //Menu
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {

        // Separate ifs, but an item carries a single id, so only one branch can match.
        if(item.getItemId() == R.id.rtmm)
        {

            // No CLEAR_TOP here, so a new Page1 is stacked above this page.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if(item.getItemId() == R.id.lflc)
        {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            int LastCheckpoint;


            LastCheckpoint = prefs.getInt("LastCheckpointCount", 0); // 0 is the default value.

            // A count that was never stored reads as 0, and values below 3 (for example 2) show
            // the toast and change nothing.
            if (LastCheckpoint < 3)
            {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }

            if (LastCheckpoint >= 3) {
                // An absent saved key reads as 0, or as an empty string for the weapon and armor
                // text, and overwrites the live value.
                Integer MoralCount2 = prefs.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                // commit stores every change queued on this editor so far, synchronously; its
                // result is not checked.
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
                // This put is stored by the bearTrapCount commit below, which has to stay after
                // it.
                editor.putInt("WeaponSkill", WeaponSkillCount);


                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();


                // The restored values are already stored when Page74 opens.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);

            }

        }

        if(item.getItemId() == R.id.SS)
        {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // Returns the base class's answer even when an item was handled here.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Other keys go on to the default handling. Back moves the task to the background instead of
     * finishing.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {

            moveTaskToBack(true);
        }

        // True for Back, so it counts as consumed; other keys return the default handling's
        // result.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


}
