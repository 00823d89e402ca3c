/*
 * Shows a story page with a two-way choice: button p33 continues to Page120 and button p34 to
 * Page125, and no stats change on entry. The toolbar menu returns to Page1, opens PageX10, or
 * loads the last checkpoint. A load copies each "2"-suffixed snapshot in the "MyCondition"
 * preferences over its live key, then opens Page74, and only runs when LastCheckpointCount is 3 or
 * more. The back key puts the task in the background rather than closing this page.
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

public class Page119 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page119);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The two buttons are independent; whichever is tapped decides the next page, and neither
        // touches saved stats.
        Button goPage120 = findViewById(R.id.p33);
        goPage120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page119.this, Page120.class);
                // CLEAR_TOP reuses Page120 if it is already in the back stack, finishing
                // everything above it.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        // Same pattern as the first button, with Page125 as the destination.
        Button goPage125 = findViewById(R.id.p34);
        goPage125.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page119.this, Page125.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    //Add Title bar Actions (You will do the same sequence for different pages)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        if (item.getItemId() == R.id.rtmm) {
            //Return to Main Page
            final Intent nextPage = new Intent(Page119.this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            //load from last checkpoint
            //Retrieve your Last Checkpoint
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Absent key reads as 0, so a player who never reached a checkpoint gets the message
            // below.
            int LastCheckpoint = (sharedPreferences.getInt("LastCheckpointCount", 0));

            //Start It
            if (LastCheckpoint < 3)
            {
                // Any stored value of 2 or less lands here, and no stat is changed.
                Toast.makeText(Page119.this, "There is no last checkpoint",
                        Toast.LENGTH_LONG).show();
            }else if (LastCheckpoint >= 3) {
                // For 3 or more, every live value is replaced by its snapshot; snapshot keys that
                // were never saved fall back to 0 or an empty string.
                Integer MoralCount = sharedPreferences.getInt("moralCount2", 0);
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints = sharedPreferences.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold = sharedPreferences.getInt("goldCount2", 0);
                editor.putInt("goldCount", Gold);
                editor.commit();
                // Repeating commit with no pending edits writes the same values again.
                editor.commit();

                String Weapon = sharedPreferences.getString("WeaponStat2", "");
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String Armor = sharedPreferences.getString("ArmorStat2", "");
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem = sharedPreferences.getInt("gemCount2", 0);
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial = sharedPreferences.getInt("vialCount2", 0);
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt = sharedPreferences.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = sharedPreferences.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount = sharedPreferences.getInt("WeaponSkill2", 0);
                // Saved by the commit after the bearTrapCount put, since none follows this one.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap = sharedPreferences.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // The restored state is fully committed before Page74 starts and reads it.
                final Intent nextPage = new Intent(Page119.this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            //Save the game to your most updated progress.
            Intent nextPage = new Intent(Page119.this, PageX10.class);
            startActivity(nextPage);
        }

        // Reached after any of the checks above, so the return value comes from the superclass for
        // every item.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, returning true stops the default finish; every other key is passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Moves the entire task to the background even when this page is not its root, keeping
            // the page alive for when the player returns.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
