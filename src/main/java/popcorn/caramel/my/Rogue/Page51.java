/*
 * Shows a story page whose two buttons lead to Page52 and Page45, along with the shared toolbar
 * menu. That menu can go to Page1, open PageX10, or restore the last checkpoint. A restore needs a
 * checkpoint count of at least 3 in the MyCondition preferences, copies each value under a key
 * ending in 2 back to its live key, and then starts Page74. Back moves the task behind other apps
 * instead of closing this page.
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

public class Page51 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page51);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Once the toolbar is the action bar, it holds the menu inflated in onCreateOptionsMenu.
        setSupportActionBar(toolbar);
// goto other pages
        Button goPage52 = findViewById(R.id.p33);
        goPage52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page51.this, Page52.class);
                // CLEAR_TOP means that if Page52 is already in this task, the pages above it close
                // and it comes forward instead of a duplicate opening.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage45 = findViewById(R.id.p34);
        goPage45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page51.this, Page45.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    //inflate menu
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // The inflated menu is shown because this returns true.
        return true;
    }

    // handle menu operations
    public boolean onOptionsItemSelected(MenuItem item) {
        // These are independent ifs, but only one can match, because a MenuItem has one id.
        if (item.getItemId() == R.id.rtmm) {
            // No flags are added here, unlike on the page buttons.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            // Live values and checkpoint copies share this one
            // file.
            SharedPreferences LastCheckpointData = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = LastCheckpointData.edit();
            // An absent count gives 0. A count of 2 only shows the toast, while 3 or more copies
            // every checkpoint value below.
            int LastCheckpoint = LastCheckpointData.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(Page51.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3){
                Integer MoralCount2 = LastCheckpointData.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                // Each step takes the checkpoint key ending in 2 and writes the live key of the
                // same name without it. A missing checkpoint key writes 0, or an empty string for
                // the two text stats.
                editor.putInt("moralCount", MoralCount);
                // commit writes synchronously and returns an unchecked boolean. Since all puts
                // share one editor, each commit saves everything queued so far.
                editor.commit();

                Integer Hitpoints2 = LastCheckpointData.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = LastCheckpointData.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();
                String WeaponStatx = LastCheckpointData.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = LastCheckpointData.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = LastCheckpointData.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = LastCheckpointData.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = LastCheckpointData.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = LastCheckpointData.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = LastCheckpointData.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // There is no commit right after this put. The commit after bearTrapCount saves
                // it.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = LastCheckpointData.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Every restore commit has completed before Page74 starts.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The base class result is returned regardless of whether a branch above handled the item.
        return super.onOptionsItemSelected(item);
    }

    //handle key operations
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task behind other apps instead of closing this
        // page.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Passing true lets the task move back even when this page is not at its root.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }
}
