/*
 * Shows a story page whose two buttons lead on to Page56 and Page44, with a toolbar menu for
 * Page1, PageX10 and a checkpoint restore. The restore works on the shared "MyCondition"
 * preferences. Once LastCheckpointCount is at least 3, it copies each value stored under a key
 * ending in 2 onto its live key and then opens Page74; below that it only shows a toast. The
 * activity has no fields, and all the state it touches lives in that file.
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

public class PageX11 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call, because those calls search this
        // content view; called earlier, they return null and the setOnClickListener calls below
        // throw.
        setContentView(R.layout.activity_page_x11);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage56 = findViewById(R.id.p33);
        goPage56.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view) {
                Intent nextPage = new Intent(PageX11.this , Page56.class);
                // If Page56 is already in this task's back stack, the activities above it, this
                // page included, are finished instead of a second copy being stacked; if not,
                // Page56 simply starts on top.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });

        Button goPage44 = findViewById(R.id.p34);
        goPage44.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view) {
                Intent nextPage = new Intent(PageX11.this , Page44.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nextPage);
            }
        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if(item.getItemId() == R.id.rtmm)//Return To Main Menu
        {
            // No CLEAR_TOP here, so Page1 opens on top and this page stays in the stack below it.
            Intent nextPage = new Intent(PageX11.this , Page1.class);
            startActivity(nextPage);
        }
        if(item.getItemId() == R.id.lflc)//Load From Last CheckPoint
        {
            // Every page opens this same file, so these key names must
            // match the ones other pages write.
            SharedPreferences someData = getSharedPreferences("MyCondition", MODE_PRIVATE);
            // Puts on this editor are held in memory until commit() writes them to the file.
            SharedPreferences.Editor editor = someData.edit();

            // A missing count reads as 0, so a player with no saved checkpoint gets the toast; for
            // example, 2 shows the toast, while 3 or 7 runs the restore.
            int LastCheckpoint = someData.getInt("LastCheckpointCount", 0);
            if(LastCheckpoint < 3)
            {
                String text = "There is no last checkpoint";
                int duration = Toast.LENGTH_LONG;

                Toast toast = Toast.makeText(PageX11.this, text, duration);
                toast.show();
            }
            else if(LastCheckpoint >= 3)
            {
                // Each block reads a backup key ending in 2 and writes its value to the live key.
                // A missing backup reads as 0, or as an empty string for weapon and armor, and
                // that default still overwrites the live value.
                Integer MoralCount2 = someData.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = someData.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = someData.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();


                String WeaponStatx = someData.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();


                String ArmorStatx = someData.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = someData.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();


                Integer Vial2 = someData.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();


                Integer assassinSneakSkillPt2 = someData.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = someData.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = someData.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // This put has no commit of its own; it stays pending in the editor and is written
                // together with bearTrapCount by the next commit.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = someData.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();


                // Page74 starts only after the last commit, so it reads the restored values.
                Intent nextPage = new Intent(PageX11.this , Page74.class);
                startActivity(nextPage);
            }
        }
        if(item.getItemId() == R.id.SS)//GO TO SECRET SKILLS
        {
            Intent nextPage = new Intent(PageX11.this , PageX10.class);
            startActivity(nextPage);
        }
        // The item ids differ, so at most one branch above runs; the result always comes from the
        // superclass, even after a branch has acted.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Other keys go on to the default handling. Back sends the whole task to the background instead
     * of finishing this page.
     */
    @Override public boolean onKeyDown(int keyCode, final KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            moveTaskToBack(true); // this will move your application to back
        }
        // The || short-circuits, so for Back the superclass is never called and its default
        // handling never runs; true marks the key as consumed.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
