/*
 * Shows a story page that, each time it is created, sets Village to 2 and resets
 * deadTraderGoldRefund and deadTraderGemRefund to 0 in the MyCondition preferences, then offers
 * buttons to Page38 and Page39. The toolbar menu returns to Page1, opens PageX10, or restores the
 * checkpoint values before moving to Page74. Unlike Page35 and Page36, these writes are not
 * guarded by savedInstanceState, so a recreation writes them again; because the values are
 * constants, the result is the same. Back is consumed and sends the task to the background.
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

public class Page37 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page37);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        SharedPreferences prefs= getSharedPreferences("MyCondition",MODE_PRIVATE);
        SharedPreferences.Editor ShrPrefEdit=prefs.edit();
        // The value is set, not added, so the key holds 2 after any number of visits.
        final int Villagepoints=2;
        ShrPrefEdit.putInt("Village",Villagepoints);
        ShrPrefEdit.putInt("deadTraderGoldRefund",0);
        ShrPrefEdit.putInt("deadTraderGemRefund",0);
        // One synchronous commit stores all three keys together before the buttons are wired.
        ShrPrefEdit.commit();

        // Button p33 opens Page38.
        final Button goPage38 = findViewById(R.id.p33);
        goPage38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page37.this, Page38.class);
                // CLEAR_TOP reuses a Page38 already in the back stack instead of stacking another.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        // Button p34 opens Page39 the same way.
        final Button goPage39 = findViewById(R.id.p34);
        goPage39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page37.this, Page39.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rtmm){
            // Started without CLEAR_TOP, so Page1 is stacked on top.
            Intent nextPage = new Intent(this,Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId()== R.id.lflc) {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor ShrPrefEdit = prefs.edit();
            // A missing count reads as 0. For example, 2 shows the toast and 3 or more restores.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Each block copies the key ending in 2 into its live key, with 0 or an empty
                // string when the backup is missing. Village and the two refund keys are not in
                // this list, so they keep the values set in onCreate.
                Integer MoralCount2 = prefs.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                ShrPrefEdit.putInt("moralCount", MoralCount);
                ShrPrefEdit.commit();
                Integer Hitpoints2 = prefs.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                ShrPrefEdit.putInt("hitPointCount", Hitpoints);
                ShrPrefEdit.commit();
                Integer Gold2 = prefs.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                ShrPrefEdit.putInt("goldCount", Gold);
                ShrPrefEdit.commit();
                ShrPrefEdit.commit();
                String WeaponStatx = prefs.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                ShrPrefEdit.putString("WeaponStat", Weapon);
                ShrPrefEdit.commit();
                String ArmorStatx = prefs.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                ShrPrefEdit.putString("ArmorStat", Armor);
                ShrPrefEdit.commit();
                Integer Gem2 = prefs.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                ShrPrefEdit.putInt("gemCount", Gem);
                ShrPrefEdit.commit();
                Integer Vial2 = prefs.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                ShrPrefEdit.putInt("vialCount", Vial);
                ShrPrefEdit.commit();
                Integer assassinSneakSkillPt2 = prefs.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                ShrPrefEdit.putInt("assassinSneakSkill", assassinSneakSkillPt);
                ShrPrefEdit.commit();
                Integer FlamiumSkillCount2 = prefs.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                ShrPrefEdit.putInt("FlamiumSkill", FlamiumSkillCount);
                ShrPrefEdit.commit();
                Integer WeaponSkillCount2 = prefs.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // Written by the commit after bearTrapCount, because the editor is shared.
                ShrPrefEdit.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                ShrPrefEdit.putInt("bearTrapCount", bearTrap);
                ShrPrefEdit.commit();
                // Opened only after a restore; with no checkpoint the player stays here.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId()== R.id.SS) {
            Intent nextPage = new Intent(this,PageX10.class);
            startActivity(nextPage);
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back sends the task to the background, so this page is never finished by the back
            // key; other keys go on to the default handling.
            moveTaskToBack(true);
        }
        // True for back consumes the event, so the page is not finished.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
