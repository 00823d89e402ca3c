/*
 * Opens a story page that, on first creation, spends one vial and one moral point and adds one
 * assassinSneakSkill point in the shared "MyCondition" preferences. It then offers buttons to
 * Page83 and Page86. The options menu works on the same preferences: lflc restores the checkpoint
 * copies onto the live keys and opens Page74, while rtmm and SS open Page1 and PageX10. Back moves
 * the task to the background rather than closing the page.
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

public class Page82 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page82);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The "MyCondition" file is shared by every page, so the key names must
        // match theirs.
        SharedPreferences settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The bundle is null only on a fresh start, not when the page is rebuilt after a
        // configuration change, so one visit applies the changes once.
        if (savedInstanceState == null) {
            // The three changes go out in one commit. For example, moral 2, sneak skill 0 and vial
            // 1 become 1, 1 and 0. Nothing is clamped, so a vialCount of 0 would become -1,
            // although Page80 enables its button to this page only when vialCount is at least 1.
            Integer MoralCount = settings.getInt("moralCount", 0);
            editor.putInt("moralCount", MoralCount - 1);
            Integer assassinSneakSkillPt = settings.getInt("assassinSneakSkill", 0);
            editor.putInt("assassinSneakSkill", assassinSneakSkillPt + 1);
            Integer Vial = settings.getInt("vialCount", 0);
            editor.putInt("vialCount", Vial - 1);
            editor.commit();
        }

        // Both buttons use CLEAR_TOP, so an existing Page83 or Page86 in the task is brought back
        // by removing the pages above it rather than stacking a new copy.
        Button goPage83 = findViewById(R.id.p33);
        goPage83.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page82.this, Page83.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        Button goPage86 = findViewById(R.id.p34);
        goPage86.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page82.this, Page86.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true displays the inflated menu, and item taps come to onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ids are checked by separate ifs, and whatever matched, the result of the superclass
        // handler is returned.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            int LastCheckpoint = settings.getInt("LastCheckpointCount", 0);
            // If LastCheckpointCount is under 3, or absent and read as 0, only a toast appears and
            // nothing is stored.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Each live key gets the value kept under its name followed by 2, overwriting the
                // moral, sneak skill and vial changes made in onCreate. Keys that were never saved
                // restore as 0, or as an empty string for weapon and armor. The single editor
                // means each commit also writes earlier pending puts, which is how the WeaponSkill
                // put reaches storage with the bearTrap commit.
                Integer MoralCount2 = settings.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints2 = settings.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold2 = settings.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String WeaponStatx = settings.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String ArmorStatx = settings.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem2 = settings.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial2 = settings.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt2 = settings.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount2 = settings.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount2 = settings.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap2 = settings.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // Page74 opens only after the final commit and without CLEAR_TOP, so this page
                // stays below it.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Other keys go on to the default handling. Back moves the whole task to the background instead
     * of finishing this page.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        // Returning true for Back consumes it, so the default handling never finishes this page.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
