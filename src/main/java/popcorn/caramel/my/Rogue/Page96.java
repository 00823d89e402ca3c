/*
 * Runs a reward page that adds 5 gold on each fresh opening, and its one button leads on to
 * Page99. The gold is kept in the shared "MyCondition" preferences that every page reads. The
 * toolbar menu can return to Page1, restore the last checkpoint into the live keys and open
 * Page74, or open PageX10. Back moves the task to the background.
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

public class Page96 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page96);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Adds 5 gold when the page is opened, so each visit pays, but a recreation does not.
        // Example: goldCount 10 becomes 15, and an unset count becomes 5. The sum is int arithmetic
        // and wraps to a negative value past Integer.MAX_VALUE.
        SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (savedInstanceState == null) {
            Integer Gold;
            // An unset goldCount reads as 0, so a first visit stores 5.
            Gold = prefs.getInt("goldCount", 0);
            editor.putInt("goldCount", Gold + 5);
            editor.commit();
        }

        // With CLEAR_TOP, an existing Page99 in the task comes forward and whatever sits above it
        // is finished, instead of a second copy being stacked.
        Button goPage99 = findViewById(R.id.p33);
        goPage99.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page96.this, Page99.class);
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
        // Performs the same checkpoint restore as on the other pages. It copies each snapshot key
        // ending in 2 onto its live key, then opens Page74.
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences prefs = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Below 3 only the toast appears. Example: an unset count reads as 0, so nothing is
            // restored.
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
                // This commit writes the snapshot gold over any gold added when this page opened.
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
                // WeaponSkill is staged without its own commit. It is written by the bearTrapCount
                // commit that follows, since one editor keeps all pending changes until then.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = prefs.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Opens Page74 only after the last commit, so every restored value is already
                // stored.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // Each handled item still falls through to here, and the superclass result is what gets
        // returned.
        return  super.onOptionsItemSelected(item);
    }
    /**
     * Other keys go on to the default handling. Back moves the task to the background rather than
     * finishing this page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        // For Back the || short-circuits and returns true, consuming the event without calling the
        // superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
