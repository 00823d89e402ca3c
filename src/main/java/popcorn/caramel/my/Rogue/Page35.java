/*
 * Shows one story page that, on a fresh open, raises FlamiumSkill by one and sets Flamium in the
 * MyCondition preferences, then offers three buttons that each open another page with
 * FLAG_ACTIVITY_CLEAR_TOP. The toolbar menu can open Page1 or PageX10, or copy the checkpoint
 * backup of the player's values back into the live keys and continue at Page74. The only state
 * shared with other pages is that preferences file, reached through one editor in onCreate and
 * another in the menu handler. The back key is consumed and sends the task to the background.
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

public class Page35 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page35);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The same private file the other pages use, so a key written here is what the next page
        // reads.
        SharedPreferences prefs = getSharedPreferences("MyCondition",MODE_PRIVATE);
        SharedPreferences.Editor ShrPrefEdit=prefs.edit();
        if (savedInstanceState == null) {
            // Runs when the page opens, not on a recreation after a configuration change, and adds one
            // point: a stored 0 becomes 1.
            Integer FlamiumSkillCount= prefs.getInt("FlamiumSkill",0);
            ShrPrefEdit.putInt("FlamiumSkill",FlamiumSkillCount+1);
            // Flamium is overwritten with 2 on each arrival, not incremented.
            ShrPrefEdit.putInt("Flamium",2);
            // commit writes synchronously, so both values are stored before any button can start
            // the next page.
            ShrPrefEdit.commit();
        }

        // The button ids do not follow the target page numbers: p33 opens Page34, p34 opens Page72
        // and p35 opens Page36.
        final Button goPage34 = findViewById(R.id.p33);
        goPage34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page35.this, Page34.class);
                // CLEAR_TOP: if Page34 is already in the back stack, the pages above it are
                // finished instead of a second copy being stacked.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        final Button goPage72 = findViewById(R.id.p34);
        goPage72.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page35.this, Page72.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
        final Button goPage36= findViewById(R.id.p35);
        goPage36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page35.this, Page36.class);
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
        // The menu ids are tested with separate ifs, and an item id matches at most one of them.
        // Every path, including the handled ones, still ends at the superclass call at the bottom.
        if (item.getItemId() == R.id.rtmm){
            // Started without CLEAR_TOP, so Page1 is stacked on top of this page.
            Intent nextPage = new Intent(this,Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId()== R.id.lflc) {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor ShrPrefEdit = prefs.edit();
            // A missing count reads as 0, which means no checkpoint. For example, 2 shows the
            // toast and changes nothing, while 3 or more restores.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                // Each block copies a backup key ending in 2 into its live key. A missing backup
                // gives 0 for numbers and an empty string for weapon and armor, and that value
                // overwrites the live one. This includes FlamiumSkill, so the point added in
                // onCreate is replaced.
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
                // WeaponSkill has no commit of its own; the commit after bearTrapCount writes it,
                // because both go through the same editor.
                ShrPrefEdit.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                ShrPrefEdit.putInt("bearTrapCount", bearTrap);
                ShrPrefEdit.commit();
                // Page74 opens only after a restore; with no checkpoint the player stays here.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId()== R.id.SS) {
            Intent nextPage = new Intent(this,PageX10.class);
            startActivity(nextPage);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back sends the whole task to the background instead of finishing this page. Other
            // keys go on to the default handling.
            moveTaskToBack(true);
        }
        // Returning true for back marks the event as consumed, so the default back action of
        // finishing the page does not also run.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
