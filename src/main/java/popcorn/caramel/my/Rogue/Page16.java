/*
 * Shows a page with one button that moves on to Page20, plus the toolbar menu and back-key
 * handling used by the other pages. The menu's checkpoint entry acts only once LastCheckpointCount
 * in the "MyCondition" preferences reaches 3. It then copies each saved value whose key ends in
 * "2" over its live key and opens Page74.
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

public class Page16 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page16);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button goPage20 = findViewById(R.id.p19);
        goPage20.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View view){
            Intent nextPage = new Intent(Page16.this, Page20.class);
            // With CLEAR_TOP, an existing Page20 in the back stack is brought forward and the
            // pages above it are finished, rather than a second Page20 being stacked.
            nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(nextPage); }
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

        // returns to main menu
        if (item.getItemId() == R.id.rtmm)
        {
            // No CLEAR_TOP flag is set here, so Page1 opens as a new instance on top of this page.
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);

        }

        // Last Checkpoint
        if (item.getItemId() == R.id.lflc)
        {
            // The file name and key pairs must match those used elsewhere in this code, or a
            // restore reads keys that nothing wrote.
            SharedPreferences settings = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            // A missing count reads as 0, so 0 to 2 only shows the toast, while 3 or more
            // restores, for example 3.
            int LastCheckpoint = settings.getInt("LastCheckpointCount",0);
            if (LastCheckpoint<3){
                Toast.makeText(this,"There is no last checkpoint",Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3){
                // Each step copies a checkpoint key into its live key. An unsaved checkpoint key
                // gives 0, or "" for the weapon and armor strings, and that default replaces the
                // live value.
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
                // This put is saved by the commit after the bearTrap put, since both are pending
                // in the same editor.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                Integer bearTrap2 = settings.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // Page74 starts only after the last commit, so it sees the restored stats.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage); }
        }

        // Status
        if (item.getItemId() == R.id.SS)
        {
            // This shows the status page PageX10 without changing any stored value.
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }



        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so this page is never finished by the back key. The
        // task just moves behind other apps.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack( true );
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


}
