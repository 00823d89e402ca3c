/*
 * Shows a story page that changes no stats on opening and offers one button leading to Page151.
 * The options menu shares the "MyCondition" preferences with the other pages. One item restores
 * each live stat from its checkpoint copy (same key plus 2) and then opens Page74, and two others
 * open Page1 or PageX10. The back key sends the task to the background instead of closing the
 * page.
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

public class PageX8 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_x8);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final Button goPage151 = findViewById(R.id.p33);
        goPage151.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                Intent nextPage = new Intent(PageX8.this, Page151.class);
                // With CLEAR_TOP, an existing Page151 in the back stack is reused and everything
                // above it is closed. Otherwise, a fresh Page151 starts.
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

        // These ifs do not return, so each handled item still reaches the superclass call at the
        // bottom.
        if (id == R.id.rtmm) {

            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        if (id == R.id.lflc) {

            SharedPreferences settings_Page = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings_Page.edit();

            int LastCheckpoint = settings_Page.getInt("LastCheckpointCount", 0);
            // A checkpoint is treated as present only when LastCheckpointCount is 3 or more. For
            // example, 2 leaves the player here with the toast, and 3 copies the saved stats and
            // moves on.
            if(LastCheckpoint < 3){
                Toast.makeText(PageX8.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if(LastCheckpoint >= 3){ // if active
                // Every live key receives the value stored under its 2-suffixed copy. Missing
                // copies read as 0 for the counts and as an empty string for weapon and armor.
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
                // This value is not committed here. The later commit after bearTrapCount on the
                // same editor saves it.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = settings_Page.getInt("bearTrapCount2",0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // The jump to Page74 follows the last commit, so that page reads the restored
                // state.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (id == R.id.SS) {

            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }



        // The superclass result is returned for all items, including those already handled.
        return super.onOptionsItemSelected(item);
    }


    //Keyboard Button Overrides
    @SuppressWarnings("static-access")
    public boolean onKeyDown(int KeyCode, KeyEvent event)
    {
        if(KeyCode == event.KEYCODE_BACK)
        {
            // The task goes to the background with this page kept on top. Returning true below
            // stops the default back action from finishing it.
            this.moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return KeyCode == event.KEYCODE_BACK || super.onKeyDown(KeyCode, event);
    }

}
