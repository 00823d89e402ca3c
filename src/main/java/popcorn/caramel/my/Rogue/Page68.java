/*
 * Applies a trade on first entry: it takes one from the bearCorpse count and adds one to vialCount
 * in the shared "MyCondition" preferences, then offers one choice leading to Page44. Page67
 * enables its route here only when bearCorpse is 1. A normal visit therefore brings the count to
 * 0, which disables that route the next time Page67 is created. The options menu returns to Page1,
 * opens PageX10, or restores the checkpoint snapshot and moves to Page74 once LastCheckpointCount
 * is 3 or more. Back sends the task to the background.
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

public class Page68 extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_page68);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            if (savedInstanceState == null) {
                // Example: 1 becomes 0. A missing key reads as 0 and is stored as -1, because
                // nothing clamps the count at zero.
                Integer bearCorpse = pref.getInt("bearCorpse", 0);
                editor.putInt("bearCorpse", bearCorpse - 1);

                // Example: a missing vialCount reads as 0 and is stored as 1.
                Integer vial = pref.getInt("vialCount", 0);
                editor.putInt("vialCount", vial + 1);
                // A single commit writes both changes together. A recreation, such as after rotation,
                // comes with a saved state and does not apply the trade again.
                editor.commit();
            }

            // Unlike the trade above, the listener is attached on every creation, recreation
            // included.
            Button goPage44 = findViewById(R.id.p33);

            goPage44.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent nextPage = new Intent(Page68.this, Page44.class);
                    // If Page44 is already in the task, the pages above it are cleared, so earlier
                    // story pages do not pile up.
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

        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this,Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences pref = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            // A missing counter reads as 0, so the toast below is shown until the count reaches 3.
            int checkpoint = pref.getInt("LastCheckpointCount", 0);

            if (checkpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (checkpoint >= 3) {

                // The restore list has no bearCorpse entry, so the corpse taken by the trade stays
                // taken, while vialCount comes back from vialCount2 alone.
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

                // Written by the commit that follows the bear trap value, since both puts share
                // one editor.
                Integer WeaponSkill = pref.getInt("WeaponSkill2", 0);
                editor.putInt("WeaponSkill", WeaponSkill);

                Integer bearTrap = pref.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // The base implementation still sees every item, and its result is what the menu receives.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Other keys go on to the default handling. Back moves the whole task to the background instead
     * of closing this page.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        // True for Back consumes the key so the page is not finished; the short-circuit passes
        // only the other keys to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
