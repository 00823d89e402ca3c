/*
 * A story screen that charges a hit-point cost when it is first created. It subtracts 10 from
 * hitPointCount in "MyCondition" and saves the result. If the result is 0 or less, it opens
 * Page134; otherwise the player stays here, where a button leads to Page135. The options menu
 * offers the shared jumps: rtmm to Page1, SS to PageX10, and lflc, which restores the checkpoint
 * snapshot and opens Page74 once LastCheckpointCount is at least 3. Back moves the task to the
 * background.
 */
package popcorn.caramel.my.Rogue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Page133 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar and button can be found.
        setContentView(R.layout.activity_page133);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // These are the same preferences that the checkpoint restore below writes to, so
        // hitPointCount here is the live value.
        SharedPreferences settings = this.getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // savedInstanceState is null only on a fresh creation, not when the system rebuilds the
        // page from saved state.
        if (savedInstanceState == null) {
            // Entering this page costs 10 hit points; go to Page134 if none are left
            Integer HP = settings.getInt("hitPointCount", 0);
            // Worked example: 25 becomes 15 and the player stays; 10 becomes 0 and goes to
            // Page134; a missing key reads 0 and becomes -10.
            HP = HP - 10;
            // The reduced value is saved before the check, even when it falls to zero or below. The
            // cost is charged when the page opens, not again on a recreation.
            editor.putInt("hitPointCount", HP);
            // commit finishes the write before the check, so Page134 reads the reduced value.
            editor.commit();

            // The page is not finished here, and the button listener below is still set up.
            if (HP <= 0) {
                Intent nextPage = new Intent(this, Page134.class);
                // CLEAR_TOP reuses a Page134 already in the task and drops the pages above it.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        }

        Button goPage135 = findViewById(R.id.p33);
        goPage135.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page133.this, Page135.class);
                // Same flag, so an existing Page135 is reused rather than duplicated.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_page, menu);
        // true lets the menu show.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences settings = this.getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // A missing key reads as 0, which falls below the threshold of 3.
            int LastCheckpoint = settings.getInt("LastCheckpointCount", 0);
            // Example: 2 shows the toast and 3 restores.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {
                // Restore the saved checkpoint values into the current state
                Integer MoralCount = settings.getInt("moralCount2", 0);
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints = settings.getInt("hitPointCount2", 0);
                // This overwrites any hit points lost on this page with the value saved at the
                // checkpoint; if no snapshot exists, it writes 0.
                editor.putInt("hitPointCount", Hitpoints);
                // Each commit saves all edits queued on the editor so far.
                editor.commit();

                Integer Gold = settings.getInt("goldCount2", 0);
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String Weapon = settings.getString("WeaponStat2", "");
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String Armor = settings.getString("ArmorStat2", "");
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem = settings.getInt("gemCount2", 0);
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial = settings.getInt("vialCount2", 0);
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt = settings.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = settings.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount = settings.getInt("WeaponSkill2", 0);
                // The commit after the bearTrapCount put also saves this WeaponSkill value.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = settings.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 starts only after every restored value is committed.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The superclass result is returned for every item.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back returns true below, so the default handling that would finish this page is skipped.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // true moves the whole task back even when this page is not the task root.
            this.moveTaskToBack(true);
        }
        // Other keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
