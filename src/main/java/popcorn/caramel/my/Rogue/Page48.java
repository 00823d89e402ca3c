/*
 * Shows a page with two buttons, one to PageX4 and one back to Page45, and reads no stored state
 * when it opens. Both buttons use CLEAR_TOP, so a target already in the task is reused. The
 * options menu returns to Page1, opens PageX10, or copies each "2"-suffixed backup key in
 * "MyCondition" over its live key and opens Page74. The back key sends the task to the background.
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

public class Page48 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page48);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Neither button is enabled or disabled here, so both keep the state set in the layout.
        Button goPageX4 = findViewById(R.id.p33);
        goPageX4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP finishes any activities above an existing PageX4 instead of stacking a
                // new copy.
                Intent nextPage = new Intent(Page48.this, PageX4.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage45 = findViewById(R.id.p34);
        goPage45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextPage = new Intent(Page48.this, Page45.class);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rtmm){
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        // A restore needs LastCheckpointCount of at least 3. With a lower or unset count, the
        // toast is the only effect.
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            int LastCheckpoint = pref.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                //for moral count
                Integer MoralCount = pref.getInt("moralCount2", 0);
                // Each live value is replaced by its backup. Missing backups give 0 or an empty
                // string rather than keeping the current value.
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints = pref.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                //for gold count
                Integer Gold= pref.getInt("goldCount2", 0);
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String Weapon = pref.getString("WeaponStat2", "");
                editor.putString("WeaponStat", Weapon);
                editor.commit();


                String Armor = pref.getString("ArmorStat2", "");
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem = pref.getInt("gemCount2", 0);
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial = pref.getInt("vialCount2", 0);
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt = pref.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = pref.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount = pref.getInt("WeaponSkill2", 0);
                // WeaponSkill is committed together with the bear-trap value by the next commit,
                // because puts wait in the editor until then.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap = pref.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 is opened without flags, so this page remains underneath it.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }

        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // The item is passed on to the superclass whether or not a branch above handled it, and
        // that result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves this activity alive at the top of a task that moves to the background, and
        // the key counts as handled.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
