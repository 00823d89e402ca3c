/*
 * Shows a page whose five buttons restart at Page1, restore the last checkpoint, or open Play
 * Store listings for this app, for another fixed package and for a developer page. Checkpoint
 * restore works the same from the button and from the menu. It reads the "MyCondition"
 * preferences, copies each saved value whose key ends in "2" over the live key of the same stem,
 * and then starts Page74. The toolbar menu adds main menu, checkpoint and status entries. The back
 * key sends the whole task to the background instead of leaving this page.
 */
package popcorn.caramel.my.Rogue;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class Page156 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById runs, because lookups made earlier return
        // null and the listener calls below would then throw.
        setContentView(R.layout.activity_page156);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage1 = findViewById(R.id.p33);
        goPage1.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View view){
            Intent nextPage = new Intent(Page156.this, Page1.class);
            // With CLEAR_TOP, if Page1 is already in the back stack, the pages above it are
            // finished and that Page1 comes forward instead of a fresh copy being stacked on top
            // of this page.
            nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(nextPage); }
        });

        Button restartFromLastCheckpoint = findViewById(R.id.p34);
        restartFromLastCheckpoint.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View view){
            // This uses the same file and key names as the menu restore in onOptionsItemSelected,
            // so changing a key here but not there makes the two paths restore different states.
            SharedPreferences settings = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            // A missing count reads as 0. A count of 0, 1 or 2 only shows the toast and leaves
            // every stat untouched. A count of 3 or more, for example 3, copies the saved stats
            // and opens Page74.
            int LastCheckpoint = settings.getInt("LastCheckpointCount",0);
            if (LastCheckpoint<3){
                Toast.makeText(Page156.this,"There is no last checkpoint",Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3){
                // Each block reads the checkpoint copy (key ending in "2") and writes it over the
                // live key. A checkpoint key that was never written yields 0, or "" for the two
                // string stats, so the live value is overwritten with that default rather than
                // kept.
                Integer MoralCount2 = settings.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                // commit writes to disk synchronously on the UI thread and reports success, but
                // its result is not checked here.
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = settings.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = settings.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String WeaponStatx = settings.getString("WeaponStat2","");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = settings.getString("ArmorStat2","");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = settings.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = settings.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = settings.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = settings.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = settings.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // No commit follows this put, but it stays pending in the same editor and is saved
                // by the bearTrap commit just below.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = settings.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 starts only after every commit, so it reads the restored values. No
                // CLEAR_TOP flag is set, so it is stacked above this page.
                Intent nextPage = new Intent(Page156.this, Page74.class);
                startActivity(nextPage); }
            }
        });

        Button goRateApp = findViewById(R.id.p32);
        goRateApp.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View view){
            try {
                // The market: scheme targets an installed store app. If nothing handles it,
                // startActivity throws ActivityNotFoundException and the catch opens the same
                // listing, for this app's own package name, as a web URL.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goMarket);
            }
        } });

        Button goRogue2 = findViewById(R.id.p30);
        goRogue2.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View view){
            try {
                // This uses the same two-step open as the rate button, but for a fixed package
                // name instead of this app's own.
                Uri uri = Uri.parse("market://details?id=popcorn.caramel.my.roguev2");
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goMarket);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=popcorn.caramel.my.roguev2");
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goMarket);
            }
        } });

        Button goMoreGames = findViewById(R.id.p31);
        goMoreGames.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View view){
            // This link is opened only as a web URL, with no market: attempt first and no catch
            // around startActivity.
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example.Games.Studio");
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goMarket);
        } });

    }

    /**
     * Returning true lets the menu show. The same menu_page resource is inflated by all three
     * pages here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;
    }

    /**
     * The id checks are separate ifs, but an item carries one id, so at most one branch runs. Each
     * path then returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // returns to main menu
        if (item.getItemId() == R.id.rtmm)
        {
            // Unlike the Page1 button, this sets no CLEAR_TOP flag, so a new Page1 is pushed on
            // top of the current stack.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        // Last Checkpoint
        if (item.getItemId() == R.id.lflc)
        {
            // This repeats the button's restore step for step, with the same threshold of 3 and
            // the same key pairs.
            SharedPreferences settings = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            int LastCheckpoint = settings.getInt("LastCheckpointCount",0);
            if (LastCheckpoint<3){
                Toast.makeText(this,"There is no last checkpoint",Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3){
                Integer MoralCount2 = settings.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                Integer Hitpoints2 = settings.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                Integer Gold2 = settings.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                String WeaponStatx = settings.getString("WeaponStat2","");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                String ArmorStatx = settings.getString("ArmorStat2","");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                Integer Gem2 = settings.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                Integer Vial2 = settings.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = settings.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = settings.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = settings.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = settings.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage); }
        }

        // Status
        if (item.getItemId() == R.id.SS)
        {
            // This opens the status page PageX10 on top of this one and changes no stored stats.
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }



        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, so the default action, which would finish this activity,
        // never runs. moveTaskToBack(true) puts the whole task behind other apps, and reopening
        // the app shows this page again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack( true );
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


}
