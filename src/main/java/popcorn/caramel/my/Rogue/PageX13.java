/*
 * Shows a story page with a single button leading on to Page99, plus the shared toolbar menu for
 * Page1, PageX10 and a checkpoint restore. The restore reads the "MyCondition" preferences. Once
 * LastCheckpointCount is 3 or more, it copies every value under a key ending in 2 onto its live
 * key before opening Page74; below 3 it only shows a toast.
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

public class PageX13 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which looks only in this content view; an
        // earlier lookup returns null and setOnClickListener throws.
        setContentView(R.layout.activity_page_x13);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Using the toolbar as the action bar gives the menu from onCreateOptionsMenu somewhere to
        // appear.
        setSupportActionBar(toolbar);



        Button goPage99 = findViewById(R.id.p33);
        goPage99.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view) {
                Intent nextPage = new Intent(PageX13.this , Page99.class);
                // If Page99 already sits in the back stack, the activities above it, this page
                // included, are finished instead of a second Page99 being stacked.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if(item.getItemId() == R.id.rtmm)//Return To Main Menu
        {
            Intent nextPage = new Intent(PageX13.this , Page1.class);
            // Page1 starts on top without CLEAR_TOP, leaving this page beneath it.
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc)//Load From Last CheckPoint
        {
            // This is the same preferences file every page reads and
            // writes.
            SharedPreferences someData = getSharedPreferences("MyCondition", MODE_PRIVATE);
            // Puts go into this editor and reach the file only at commit().
            SharedPreferences.Editor editor = someData.edit();

            int LastCheckpoint = someData.getInt("LastCheckpointCount", 0);
            // An absent count reads as 0 and lands here; for example, 0, 1 or 2 show the toast,
            // and 3 runs the restore.
            if(LastCheckpoint < 3)
            {
                String text = "There is no last checkpoint";
                int duration = Toast.LENGTH_LONG;

                Toast toast = Toast.makeText(PageX13.this, text, duration);
                toast.show();
            }
            else if(LastCheckpoint >= 3)
            {
                // Every block reads a key ending in 2 and writes it to the live key. A missing
                // backup reads as 0, or as an empty string for strings, and that default still
                // overwrites the live value.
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
                // This put waits uncommitted in the editor; the commit after the bearTrapCount put
                // writes both.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = someData.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();


                // Page74 starts after the last commit, so it reads the restored values.
                Intent nextPage = new Intent(PageX13.this , Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId() == R.id.SS)//GO TO SECRET SKILLS
        {
            Intent nextPage = new Intent(PageX13.this , PageX10.class);
            startActivity(nextPage);
        }
        // The ids differ, so no more than one branch acts; either way, the superclass supplies the
        // return value.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Back hides the task instead of leaving this page; other keys go on to the default handling.
     */
    @Override public boolean onKeyDown(int keyCode, final KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            moveTaskToBack(true); // this will move your application to back
        }
        // For Back, the || stops before the superclass call, so the default handling is skipped
        // and true reports the key as consumed.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
