/*
 * Shows a story page with a single choice leading to Page44, and changes no preference when
 * opened. Its options menu returns to Page1 or opens PageX10. When LastCheckpointCount in the
 * shared "MyCondition" preferences is 3 or higher, the menu can also copy each snapshot key ending
 * in 2 over its live key and start Page74. Back moves the whole task to the background.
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

public class Page69 extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_page69);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            // Reaching Page44 this way makes no change to bearCorpse or vialCount, unlike the
            // route through Page68.
            Button goPage44 = findViewById(R.id.p33);

            goPage44.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent nextPage = new Intent(Page69.this, Page44.class);
                    // Clears any pages above an existing Page44 in the task instead of stacking a
                    // new copy over them.
                    nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextPage);
                }
            });
        }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        // Page1 is started without flags, so it is placed on top of this page.
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this,Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            // A missing counter reads as 0 and counts as no checkpoint.
            int checkpoint = pref.getInt("LastCheckpointCount", 0);

            // Example: a count of 0, 1 or 2 shows the toast; 3 runs the restore.
            if (checkpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (checkpoint >= 3) {

                // Missing snapshot keys read as 0, or as an empty string for the weapon and armor,
                // and overwrite the live values with those defaults.
                Integer moralCount = pref.getInt("moralCount2", 0);
                editor.putInt("moralCount", moralCount);
                editor.commit();

                Integer hitpoints = pref.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", hitpoints);
                editor.commit();

                Integer gold = pref.getInt("goldCount2", 0);
                editor.putInt("goldCount", gold);
                editor.commit();

                editor.commit();

                String weapon = pref.getString("WeaponStat2", "");
                editor.putString("WeaponStat", weapon);
                editor.commit();

                String armor = pref.getString("ArmorStat2", "");
                editor.putString("ArmorStat", armor);
                editor.commit();

                Integer gems = pref.getInt("gemCount2", 0);
                editor.putInt("gemCount", gems);
                editor.commit();

                Integer vialcount = pref.getInt("vialCount2", 0);
                editor.putInt("vialCount", vialcount);
                editor.commit();

                Integer assassinSneakSkillPt = pref.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkill = pref.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkill);
                editor.commit();

                // Stored by the commit after the bear trap value, because the same editor holds
                // both puts.
                Integer WeaponSkill = pref.getInt("WeaponSkill2", 0);
                editor.putInt("WeaponSkill", WeaponSkill);

                Integer bearTrap = pref.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 opens only after every restored value is committed, so its reads see the
                // restored state.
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
     * Other keys go on to the default handling. Back hides the task instead of finishing the page.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        // Back returns true without calling super, so the page stays alive in the hidden task.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
