/*
 * Shows a story page whose p33 button goes on to Page100. Its toolbar menu offers the main menu,
 * the statistics screen PageX10, and a restore of the last checkpoint. That restore reads the
 * "MyCondition" preferences, copies each snapshot key ending in "2" onto its live key when
 * LastCheckpointCount is at least 3, and then opens Page74. The back key moves the task to the
 * background.
 */
package popcorn.caramel.my.Rogue;

import android.content.Context;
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

public class Page99 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page99);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage100 = findViewById(R.id.p33);
        goPage100.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page99.this, Page100.class);
                // If Page100 is already in the back stack, CLEAR_TOP finishes the activities above
                // it rather than stacking them.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }

        });
    }

    /**
     * Returning true makes the menu_page items appear on the toolbar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // return to main menu
        if (item.getItemId() == R.id.rtmm) {
            // Starts Page1 without CLEAR_TOP, so the pages below stay on the back stack.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        // Return to last checkpoint after pressing button
        if (item.getItemId() == R.id.lflc) {

            SharedPreferences myPrefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = myPrefs.edit();

            int LastCheckpoint = myPrefs.getInt("LastCheckpointCount", 0);
            // A missing LastCheckpointCount reads as 0 and so counts as no checkpoint; below 3
            // only a toast is shown and no stats change.
            if (LastCheckpoint < 3) {

                Toast toast = Toast.makeText(Page99.this, "There is no last checkpoint", Toast.LENGTH_LONG);
                toast.show();

            } else if (LastCheckpoint >= 3) {
                // Restores each live stat from its snapshot key; absent int snapshots give 0 and
                // absent strings give "", which then overwrite the live values.
                Integer MoralCount = myPrefs.getInt("moralCount2",0);
                editor.putInt("moralCount",MoralCount);
                editor.commit();

                Integer Hitpoints = myPrefs.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount",Hitpoints);
                editor.commit();

                Integer Gold = myPrefs.getInt("goldCount2", 0);
                editor.putInt("goldCount",Gold);
                editor.commit();
                editor.commit();


                String Weapon = myPrefs.getString("WeaponStat2","");
                editor.putString("WeaponStat",Weapon);
                editor.commit();

                String Armor = myPrefs.getString("ArmorStat2","");
                editor.putString("ArmorStat",Armor);
                editor.commit();

                Integer Gem = myPrefs.getInt("gemCount2",0);
                editor.putInt("gemCount",Gem);
                editor.commit();

                Integer Vial = myPrefs.getInt("vialCount2", 0);
                editor.putInt("vialCount",Vial);
                editor.commit();

                Integer assassinSneakSkillPt = myPrefs.getInt("assassinSneakSkill2",0);
                editor.putInt("assassinSneakSkill",assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = myPrefs.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill",FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount = myPrefs.getInt("WeaponSkill2", 0);
                // The WeaponSkill put is written by the commit that follows the bear trap put,
                // since all puts go through the same editor.
                editor.putInt("WeaponSkill",WeaponSkillCount);

                Integer bearTrapCount = myPrefs.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount",bearTrapCount);
                editor.commit();

                // The restored stats are already committed when Page74 starts, so it reads the
                // checkpoint values.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage); //intent goes to next activity
            }
        }

        // Summary Statistics
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage); //intent goes to next activity
        }

        // Separate ifs mean only the branch matching the item id runs; the default handler still
        // runs afterwards and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Backgrounds the whole task rather than finishing this page, and returns true so the
            // default back handling does not run.
            moveTaskToBack(true);
            return true;
        }

        // Other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);

    }
}
