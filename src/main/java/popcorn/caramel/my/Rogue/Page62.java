/*
 * A story page that charges the player on arrival: when first created, it lowers morale and hit
 * points and counts one more bear corpse in the private "MyCondition" preferences. If hit points
 * are then at or below 0, it opens PageX15. Its p33 button leads to Page65, and its menu returns
 * to Page1, opens PageX10, or restores the checkpoint values kept under keys ending in "2" before
 * opening Page74. The back key hides the app instead of closing the page.
 */
package popcorn.caramel.my.Rogue;

import android.content.Context;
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

public class Page62 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page62);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // savedInstanceState is null only on a fresh creation; a re-creation from saved state
        // passes a Bundle and skips the charge.
        if (savedInstanceState == null) {
            // Opening this page costs 1 morale and 3 hit points and adds one bear corpse. A re-creation
            // of the activity does not apply this again. Nothing stops morale or hit points from going
            // below 0.
            Integer MoralCount= sharedPreferences.getInt("moralCount", 0);
            // MoralCount is unboxed for the subtraction; a missing key counts as 0, so it becomes
            // -1.
            editor.putInt("moralCount", (MoralCount -1));

            Integer Hitpoints = sharedPreferences.getInt("hitPointCount", 0);
            editor.putInt("hitPointCount", (Hitpoints - 3));

            Integer bearCorpse = sharedPreferences.getInt("bearCorpse", 0);
            editor.putInt("bearCorpse", (bearCorpse + 1));

            // All three puts are written by this one commit. commit is synchronous, so the read
            // below already sees the new hit points.
            editor.commit();

            // Example: 3 stored hit points become 0, and 0 <= 0 opens PageX15. With 4 stored they
            // become 1 and the player stays; with the key missing they become -3 and PageX15
            // opens.
            Integer HP = sharedPreferences.getInt("hitPointCount", 0);
            if (HP <= 0) {
                // CLEAR_TOP makes an existing PageX15 in the task the top again, dropping the
                // activities above it.
                Intent nextPage = new Intent(this, PageX15.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        }


        // onCreate does not return after launching PageX15, so this button is wired in both cases.
        Button goPage65 = findViewById(R.id.p33);
        goPage65.setOnClickListener( new Button.OnClickListener(){
            public void onClick(View v) {
                Intent nextPage = new Intent(Page62.this, Page65.class);
                // CLEAR_TOP keeps only one Page65 in the task, clearing anything above an existing
                // copy.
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

    /**
     * No branch returns early, so super handles every item after the checks.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {

            final SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);

            // For example, a count of 2 only shows the toast, while 3 or more copies the saved
            // values back.
            if (LastCheckpoint<3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint>=3) {
                // These copies overwrite the morale and hit points just lowered in onCreate with
                // the checkpoint's saved values, or 0 where none were saved.
                Integer MoralCount = sharedPreferences.getInt("moralCount2", 0);
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints = sharedPreferences.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold = sharedPreferences.getInt("goldCount2", 0);
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String Weapon = sharedPreferences.getString("WeaponStat2", "");
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String Armor = sharedPreferences.getString("ArmorStat2", "");
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem = sharedPreferences.getInt("gemCount2", 0);
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial = sharedPreferences.getInt("vialCount2", 0);
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt = sharedPreferences.getInt("assassinSneakSkill2", 0);
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount = sharedPreferences.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount = sharedPreferences.getInt("WeaponSkill2", 0);
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap= sharedPreferences.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // Opened only once the restored values are written.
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

    // Use this to disable the backwards button

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // The back key moves the whole task behind other apps and leaves this page in place.
        // Returning true prevents the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }



}
