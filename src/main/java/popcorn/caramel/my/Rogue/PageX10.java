/*
 * Shows the player's current stats by reading the live keys from the shared "MyCondition"
 * preferences into text views: hit points, gold, weapon, armor, gems and vials. Its p33 button
 * finishes the page and returns to whichever page opened it. The toolbar menu can also leave for
 * the main menu, or restore the last checkpoint by copying each snapshot key ending in "2" onto
 * its live key and opening Page74. Choosing the statistics item here only shows a toast, because
 * this page is already open.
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
import android.widget.TextView;
import android.widget.Toast;

public class PageX10 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_x10);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Show statistics
        SharedPreferences myPrefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);

        // Hit point
        TextView Hitpoint = findViewById(R.id.textView6);
        // A missing int key shows as 0 and a missing string as an empty line, so a new game with
        // no writes yet shows 0 gold and 0 hit points.
        Integer HP = myPrefs.getInt("hitPointCount", 0);
        // String.valueOf is needed because setText with a bare int would be taken as a string
        // resource id; for example, 15 hit points displays as "15".
        Hitpoint.setText(String.valueOf(HP));

        // Gold
        TextView Gold = findViewById(R.id.textView7);
        Integer GP = myPrefs.getInt("goldCount", 0);
        Gold.setText(String.valueOf(GP));

        // Weapon info
        TextView WeaponInfo = findViewById(R.id.textView8);
        // Weapon and armor are stored as text and shown as they are, without conversion.
        String WeaponStat = myPrefs.getString("WeaponStat", "");
        WeaponInfo.setText(WeaponStat);

        // Armor info
        TextView ArmorInfo = findViewById(R.id.textView9);
        String ArmorStat = myPrefs.getString("ArmorStat", "");
        ArmorInfo.setText(ArmorStat);

        // Gem info
        TextView Gem = findViewById(R.id.textView10);
        Integer Gems = myPrefs.getInt("gemCount", 0);
        Gem.setText(String.valueOf(Gems));

        // Vial info
        TextView Vial = findViewById(R.id.textView12);
        Integer vialCount = myPrefs.getInt("vialCount", 0);
        Vial.setText(String.valueOf(vialCount));

        Button goBack = findViewById(R.id.p33);
        goBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing returns to the page that started this one, because the other pages
                // open PageX10 without clearing the stack.
                finish();
            }

        });
    }

    /**
     * Returning true makes the menu_page items show on the toolbar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // return to main menu
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        // Return to last checkpoint after pressing button
        if (item.getItemId() == R.id.lflc) {

            SharedPreferences myPrefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = myPrefs.edit();

            int LastCheckpoint = myPrefs.getInt("LastCheckpointCount", 0);
            // Below 3, including the default 0 for a missing key, nothing is restored and only the
            // toast appears.
            if (LastCheckpoint < 3) {

                Toast toast = Toast.makeText(PageX10.this, "There is no last checkpoint", Toast.LENGTH_LONG);
                toast.show();

            } else if (LastCheckpoint >= 3) {
                // Copies each snapshot key onto its live key; a missing int snapshot writes 0 and
                // a missing string writes "".
                Integer MoralCount = myPrefs.getInt("moralCount2",0);
                editor.putInt("moralCount",MoralCount);
                editor.commit();

                Integer Hitpoints = myPrefs.getInt("hitPointCount2", 0);
                editor.putInt("hitPointCount",Hitpoints);
                editor.commit();

                Integer Gold = myPrefs.getInt("goldCount2", 0);
                editor.putInt("goldCount",Gold);
                editor.commit();
                editor.commit();


                String Weapon = myPrefs.getString("WeaponStat2","");
                editor.putString("WeaponStat",Weapon);
                editor.commit();

                String Armor = myPrefs.getString("ArmorStat2","");
                editor.putString("ArmorStat",Armor);
                editor.commit();

                Integer Gem = myPrefs.getInt("gemCount2",0);
                editor.putInt("gemCount",Gem);
                editor.commit();

                Integer Vial = myPrefs.getInt("vialCount2", 0);
                editor.putInt("vialCount",Vial);
                editor.commit();

                Integer assassinSneakSkillPt = myPrefs.getInt("assassinSneakSkill2",0);
                editor.putInt("assassinSneakSkill",assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount = myPrefs.getInt("FlamiumSkill2", 0);
                editor.putInt("FlamiumSkill",FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount = myPrefs.getInt("WeaponSkill2", 0);
                // The following commit also writes this WeaponSkill value, since all the puts
                // share one editor.
                editor.putInt("WeaponSkill",WeaponSkillCount);

                Integer bearTrapCount = myPrefs.getInt("bearTrapCount2", 0);
                editor.putInt("bearTrapCount",bearTrapCount);
                editor.commit();

                // Page74 opens on top of this page; the stats shown here are not reread, but the
                // page is left anyway.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage); //intent goes to next activity
            }
        }

        // Summary Statistics
        if (item.getItemId() == R.id.SS) {
            // The statistics item opens PageX10 from the other pages; here it only shows a toast,
            // so no second copy of this page is stacked.
            Toast toast = Toast.makeText(PageX10.this, "You are already at stats page!", Toast.LENGTH_LONG);
            toast.show();
        }

        // The default handler still runs after the checks and its result is returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Backgrounds the task instead of finishing; only the p33 button closes this page.
            moveTaskToBack(true);
            return true;
        }

        // Other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);

    }
}
