/*
 * A story page with two choices: onCreate inflates the layout, sets the toolbar as action bar and
 * wires two buttons, each starting the chosen page with CLEAR_TOP. The shared options menu returns
 * to Page1, restores the last checkpoint from "MyCondition" once LastCheckpointCount reaches 3, or
 * opens PageX10. Back is swallowed and the whole task moves to the background.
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

/**
 * Story page opened by Page13's p14. Its buttons lead to Page15 and Page16, which both go on to
 * Page20.
 */
public class Page14 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page14);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must follow setContentView, because the toolbar is looked up in the
        // inflated layout.
        setSupportActionBar(toolbar);

        Button goPage15 = findViewById(R.id.p15);
        goPage15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page14.this, Page15.class);
                // If Page15 is already on the back stack, the activities above it are finished
                // instead of a second copy being stacked.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage16 = findViewById(R.id.p16);
        goPage16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent nextPage = new Intent(Page14.this, Page16.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // true keeps the menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }
        if (item.getItemId() == R.id.lflc) {
            SharedPreferences settings = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // With no checkpoint ever saved the key is missing and reads as 0, so the toast path
            // runs.
            int LastCheckpoint = settings.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3) {
                // Threshold worked: a count of 2 only toasts, while 3 and above restore and open
                // Page74.
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                editor.putInt("moralCount", settings.getInt("moralCount2", 0));
                // Every live stat is overwritten by its "2"-suffixed copy. A copy that was never
                // saved comes back as 0, or "" for WeaponStat and ArmorStat.
                editor.putInt("hitPointCount", settings.getInt("hitPointCount2", 0));
                editor.putInt("goldCount", settings.getInt("goldCount2", 0));
                editor.putString("WeaponStat", settings.getString("WeaponStat2", ""));
                editor.putString("ArmorStat", settings.getString("ArmorStat2", ""));
                editor.putInt("gemCount", settings.getInt("gemCount2", 0));
                editor.putInt("vialCount", settings.getInt("vialCount2", 0));
                editor.putInt("assassinSneakSkill", settings.getInt("assassinSneakSkill2", 0));
                editor.putInt("FlamiumSkill", settings.getInt("FlamiumSkill2", 0));
                editor.putInt("WeaponSkill", settings.getInt("WeaponSkill2", 0));
                editor.putInt("bearTrapCount", settings.getInt("bearTrapCount2", 0));
                // The synchronous commit puts the restored values in place before Page74 runs,
                // since Page74 saves the live stats into the checkpoint keys when it opens.
                editor.commit();
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }
        }
        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }
        // super's result is returned even when one of the three items was handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the task to the background rather than returning to the previous page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With true, the task goes to the background even when this page is not its root.
            moveTaskToBack(true);
        }
        // Returning true consumes Back, and the short-circuit keeps super's default Back handling,
        // which would finish the page, from running.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
