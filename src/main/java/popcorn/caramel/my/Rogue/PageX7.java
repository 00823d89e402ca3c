/*
 * Shows a story page that, on a fresh launch, trades 5 gold for 5 hit points in the shared
 * "MyCondition" preferences and offers one button on to Page120. The options menu works on the
 * same preferences. Its checkpoint item copies each stat's saved copy (key plus 2) over the live
 * key and opens Page74, and the other items open Page1 or PageX10. Pressing back backgrounds the
 * task rather than leaving the page.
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

/**
 * Story page that trades 5 gold for 5 hit points each time it is opened.
 */
public class PageX7 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_x7);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        SharedPreferences settings_Page = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings_Page.edit();



        // The null check limits the trade to a real creation, so recreating the page after a
        // rotation does not apply it twice. Example: goldCount 12 and hitPointCount 8 become 7 and
        // 13. Missing keys read as 0, giving -5 gold and 5 hit points.
        if (savedInstanceState == null) {
            Integer Gold = settings_Page.getInt("goldCount", 0); //Subtracted five gold
            editor.putInt("goldCount", Gold-5);

            Integer HP = settings_Page.getInt("hitPointCount", 0);
            editor.putInt("hitPointCount", HP + 5); //added 5 hitpoints

            // One commit saves both changes together and synchronously before the button can be
            // used.
            editor.commit();
        }




        final Button goPage120 = findViewById(R.id.p33);
        goPage120.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                Intent nextPage = new Intent(PageX7.this, Page120.class);
                // An existing Page120 in the back stack is brought forward and the activities
                // above it are closed. Otherwise, a new one starts.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);

            }
        });

    }

    // menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The checks run in sequence without returning, so the superclass is still called after a
        // handled item.
        if (id == R.id.rtmm) {

            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        if (id == R.id.lflc) {

            SharedPreferences settings_Page = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings_Page.edit();

            int LastCheckpoint = settings_Page.getInt("LastCheckpointCount", 0);
            // Restoring needs LastCheckpointCount to be 3 or more. A value of 1 only shows the
            // toast, and 4 copies the checkpoint and moves to Page74.
            if(LastCheckpoint < 3){
                Toast.makeText(PageX7.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if(LastCheckpoint >= 3){ // if active
                // Each live stat takes the value saved under the same key with a 2 suffix. Numbers
                // default to 0 and weapon and armor strings default to empty when no copy exists.
                Integer MoralCount2 = settings_Page.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = settings_Page.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = settings_Page.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String WeaponStatx = settings_Page.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = settings_Page.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = settings_Page.getInt("gemCount2",0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = settings_Page.getInt("vialCount2",0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = settings_Page.getInt("assassinSneakSkill2",0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = settings_Page.getInt("FlamiumSkill2",0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = settings_Page.getInt("WeaponSkill2",0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // This write relies on the next commit on the shared editor, the one after
                // bearTrapCount, to be saved.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = settings_Page.getInt("bearTrapCount2",0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Navigation comes last, so Page74 only ever sees fully committed restored values.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (id == R.id.SS) {

            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }



        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }


    //Keyboard Button Overrides
    @SuppressWarnings("static-access")
    public boolean onKeyDown(int KeyCode, KeyEvent event)
    {
        if(KeyCode == event.KEYCODE_BACK)
        {
            // This moves the whole task behind other apps and keeps this page alive. The true
            // returned below prevents the default back handling from finishing it.
            this.moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return KeyCode == event.KEYCODE_BACK || super.onKeyDown(KeyCode, event);
    }

}
