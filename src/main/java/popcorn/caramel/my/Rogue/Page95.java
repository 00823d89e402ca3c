/*
 * Runs a choice page that raises moralCount once per fresh opening and offers three routes on:
 * Page96, Page97 and Page98. The first two buttons are enabled only when the player has at least
 * one point in FlamiumSkill or WeaponSkill respectively, read from the shared "MyCondition"
 * preferences when the page is created. The toolbar menu can return to Page1, restore the last
 * checkpoint and open Page74, or open PageX10. Back sends the task to the background.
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

public class Page95 extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page95);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The increment runs when the page is opened, so every visit adds another point, but a
        // recreation does not. Example: moralCount 2 becomes 3, and an unset count becomes 1.
        SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (savedInstanceState == null) {
            Integer MoralCount;
            MoralCount = prefs.getInt("moralCount", 0);
            editor.putInt("moralCount", MoralCount + 1);
            editor.commit();
        }

        Button choice = findViewById(R.id.p33);
        Integer FlamiumSkillCount;
        // This read comes after the moralCount commit and uses the same file. The enabled state is
        // set only here, so it is not refreshed if the skill changes while this page stays open.
        // Example: FlamiumSkill 0 disables p33, and 1 or more enables it.
        FlamiumSkillCount = prefs.getInt("FlamiumSkill", 0);

        if (FlamiumSkillCount < 1) {

            choice.setEnabled(false);

        } else if(FlamiumSkillCount >= 1){
            choice.setEnabled(true);

        }
        // The listener is attached even when the button is disabled. A disabled button delivers no
        // clicks, so the route to Page96 opens only through the skill check above.
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page95.this, Page96.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // The choice variable is reused for the next button. The earlier listener is unaffected
        // because it never refers to the variable.
        choice = findViewById(R.id.p34);
        Integer WeaponSkillCount;
        // WeaponSkill and p34 follow the same rule: an unset or zero value disables the route to
        // Page97.
        WeaponSkillCount = prefs.getInt("WeaponSkill", 0);

        if (WeaponSkillCount < 1) {

            choice.setEnabled(false);

        } else if(WeaponSkillCount >= 1){
            choice.setEnabled(true);

        }
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page95.this, Page97.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        // This code never disables p35, so Page98 stays reachable whatever the skill values are.
        choice = findViewById(R.id.p35);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page95.this, Page98.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }
    @Override
    public  boolean  onOptionsItemSelected(MenuItem  item) {

        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        // Performs the same checkpoint restore as on Page94. Nothing is written while
        // LastCheckpointCount is below 3; otherwise every snapshot key ending in 2 is copied onto
        // its live key before Page74 opens.
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Example: an unset count reads as 0 and shows the toast; a count of 3 restores.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            //restartFromPage74

            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {

                Integer MoralCount2 = prefs.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = prefs.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = prefs.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();
                String Weapon;
                String WeaponStatx = prefs.getString("WeaponStat2", "");
                Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String Armor;
                String ArmorStatx = prefs.getString("ArmorStat2", "");
                Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = prefs.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = prefs.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // This put is staged only; the bearTrapCount commit below writes it along with the
                // other pending changes.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 is launched only after all commits, so the restored values are already in
                // storage.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // The menu items fall through to this call, so its result is what the method returns even
        // for the three ids handled above.
        return  super.onOptionsItemSelected(item);
    }
        /**
         * As on the other pages, Back moves the task to the background and other keys go on to the
         * default handling.
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                moveTaskToBack(true);
            }
            // The short-circuit skips the superclass for Back and returns true, so the default
            // finish never runs.
            return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
        }
}
