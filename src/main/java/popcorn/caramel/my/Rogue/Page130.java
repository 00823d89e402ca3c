/*
 * One story screen: its button opens Page131, and its options menu offers the jumps that the other
 * pages offer too. The lflc item reads the "MyCondition" preferences. When LastCheckpointCount is
 * at least 3, it copies each checkpoint key ending in 2 over the matching live key and then opens
 * Page74. The rtmm item opens Page1 and SS opens PageX10. The back key is taken over, so the whole
 * task goes to the background instead of this page closing.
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

public class Page130 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before the findViewById calls below, or the toolbar and button
        // lookups find nothing.
        setContentView(R.layout.activity_page130);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage131 = findViewById(R.id.p33);
        goPage131.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(Page130.this, Page131.class);
                // With CLEAR_TOP, if Page131 is already in the task, the pages above it are
                // removed and that instance gets the intent; otherwise a new Page131 starts on
                // top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_page, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        // The three item checks are separate ifs, but an item has one id, so at most one branch
        // runs.
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences settings = this.getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            int LastCheckpoint = settings.getInt("LastCheckpointCount", 0);
            // A missing key reads as 0, so a player who never reached a checkpoint gets the toast;
            // for example 2 shows the toast and 3 restores.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint >= 3) {
                // Restore the saved checkpoint values into the current state
                Integer MoralCount = settings.getInt("moralCount2", 0);
                // A snapshot key that is absent falls back to 0, or to an empty string for weapon
                // and armor, and that default overwrites the live value.
                editor.putInt("moralCount", MoralCount);
                // commit writes synchronously and saves every edit made through this editor up to
                // this point.
                editor.commit();

                Integer Hitpoints = settings.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", Hitpoints);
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
                editor.putInt("WeaponSkill", WeaponSkillCount);
                // The WeaponSkill edit above has no commit of its own; the commit below saves it
                // together with bearTrapCount.
                Integer bearTrap = settings.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 opens only after all copied values are committed, so it reads the
                // restored state.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back returns true below, so the default back handling, which would finish this page,
        // does not run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // With true, the whole task moves back even when this page is not its root.
            this.moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
