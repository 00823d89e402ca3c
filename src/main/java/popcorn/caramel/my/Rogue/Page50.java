/*
 * Shows a story page with three buttons leading to PageX6, Page45 and Page51, plus the shared
 * toolbar menu. The PageX6 button's enabled state comes from gemCount and ArmorStat in the
 * MyCondition preferences, read once in onCreate. The menu goes to Page1, opens PageX10, or
 * restores the last checkpoint. A restore needs a checkpoint count of 3 or more, copies each key
 * ending in 2 back to its live key, and then opens Page74. Back hides the task instead of closing
 * the page.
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

public class Page50 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page50);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is made the action bar so the menu items have a place to show.
        setSupportActionBar(toolbar);
// goto other pages
        Button choice = findViewById(R.id.p33);
        SharedPreferences PlayerEquipment = getSharedPreferences("MyCondition", MODE_PRIVATE);
        // This is read only here in onCreate, so later changes to the preferences while the page
        // stays open do not change the button state.
        int GemCount = PlayerEquipment.getInt("gemCount", 0);
        // A missing armor value reads as an empty string, which does not equal "None".
        String Armor = PlayerEquipment.getString("ArmorStat", "");
        // For example, a gemCount of 0 disables the button. A gemCount of 2 with ArmorStat "None"
        // enables it. A gemCount of 2 with any other armor value leaves the button as the layout
        // set it.
        if (GemCount < 1){
            choice.setEnabled(false);
        }
        else if (GemCount >= 1){
            if (Armor.equals("None")){
                choice.setEnabled(true);
            }
        }
        // Only taps on an enabled button reach this listener.
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page50.this, PageX6.class);
                // CLEAR_TOP brings an existing PageX6 in this task forward and closes the pages
                // above it, instead of adding a second copy.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage45 = findViewById(R.id.p34);
        goPage45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page50.this, Page45.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // The variable is reused for the Page51 button. The listener already attached to the
        // PageX6 button stays in place.
        choice = findViewById(R.id.p35);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page50.this, Page51.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

    }

    //inflate menu
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    // handle menu operations
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks are separate ifs, but a MenuItem has a single id, so at most one matches.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences LastCheckpointData = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = LastCheckpointData.edit();
            // An absent count reads as 0. So a count of 2 gives the toast only, while a count of 3
            // or higher copies every checkpoint value below.
            int LastCheckpoint = LastCheckpointData.getInt("LastCheckpointCount", 0);
            // The live values and the checkpoint copies both live in the MyCondition preferences,
            // read through this one object.
            if (LastCheckpoint < 3) {
                Toast.makeText(Page50.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3){
                Integer MoralCount2 = LastCheckpointData.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                // Each step reads the key ending in 2 and stores it under the same name without
                // the 2. A missing checkpoint key writes 0, or an empty string for the weapon and
                // armor stats.
                editor.putInt("moralCount", MoralCount);
                // commit saves synchronously, and its result is not checked. Every put goes
                // through this one editor, so each commit saves all pending changes.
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
                // This put is saved by the commit after bearTrapCount, since it has no commit of
                // its own.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = LastCheckpointData.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // All restore commits have returned before Page74 starts.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The base class result is returned even after a branch above has acted on the item.
        return super.onOptionsItemSelected(item);
    }

    //handle key operations
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the task behind other apps instead of closing this page.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // true lets the task move back even when this page is not its root.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }
}
