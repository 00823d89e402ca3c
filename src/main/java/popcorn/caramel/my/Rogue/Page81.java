/*
 * Opens a story page that, on first creation, raises both moralCount and gemCount by one in the
 * shared "MyCondition" preferences and offers a single button to Page84. The options menu shares
 * the same preferences. lflc puts the checkpoint copies of the stats back onto the live keys and
 * opens Page74, rtmm opens Page1, and SS opens PageX10. Back sends the task to the background
 * instead of finishing the page.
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

public class Page81 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page81);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The "MyCondition" file is shared by every page, so the key names must
        // match theirs.
        SharedPreferences settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (savedInstanceState == null) {
            // Both increments go out in a single commit, so they are stored together. For example,
            // moral 2 and gem 0 become 3 and 1. This runs when the page opens, not when it is rebuilt
            // after a configuration change.
            Integer MoralCount = settings.getInt("moralCount", 0);
            // No cap is applied, so every fresh visit adds one more to each count.
            editor.putInt("moralCount", MoralCount + 1);
            Integer Gem = settings.getInt("gemCount", 0);
            editor.putInt("gemCount", Gem + 1);
            editor.commit();
        }

        // The id p33 leads to other targets on other pages, and here it leads to Page84. CLEAR_TOP
        // removes any pages above an existing Page84 in the task instead of stacking a new one.
        Button goPage84 = findViewById(R.id.p33);
        goPage84.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page81.this, Page84.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true shows the inflated menu, whose item taps arrive at onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id gets its own if, and the method always finishes by returning the superclass
        // handler's result.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences settings = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            int LastCheckpoint = settings.getInt("LastCheckpointCount", 0);
            // A LastCheckpointCount of 0, 1 or 2, or a missing key, means no checkpoint: a toast
            // is shown and no value is touched.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Each live stat is replaced by the value saved under its name plus 2, which also
                // replaces the moral and gem rewards granted in onCreate. A key that was never
                // saved restores as 0, or as an empty string for weapon and armor. Because one
                // editor holds all puts, each commit also saves earlier pending ones, and the
                // WeaponSkill put goes out with the bearTrap commit.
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
                // Page74 is started only after the final commit and without CLEAR_TOP, so this
                // page remains under it.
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
        // Back is consumed by returning true, so the default handling that would finish the page
        // is skipped.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
