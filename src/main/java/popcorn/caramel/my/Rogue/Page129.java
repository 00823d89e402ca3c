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
 * Page for the p34 choice of Page127; it changes no stored values and always offers Page131.
 */
public class Page129 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page129);

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        /*Option Choices for Page 129*/
        Button goPage131 = findViewById(R.id.p33);
        goPage131.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //No requirements needed for this option.

                Intent nextPage = new Intent(Page129.this, Page131.class);
                //Removes activities from the stacks.
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_ACTIVITY_CLEAR_TOP only clears pages when Page131 is already in the task;
                // otherwise Page131 opens on top as usual.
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
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        if (item.getItemId() == R.id.rtmm) {
            Intent nextPage = new Intent(this, Page1.class);
            startActivity(nextPage);
        }

        if (item.getItemId() == R.id.lflc) {
            SharedPreferences dataVault = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = dataVault.edit();
            int LastCheckpoint = dataVault.getInt("LastCheckpointCount", 0);
            // A missing LastCheckpointCount reads as 0, so any value below 3 counts as no saved
            // checkpoint.
            if (LastCheckpoint < 3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            } else if (LastCheckpoint >= 3) {
                //Restores the character values saved at the last checkpoint
                //Moral Count
                Integer MoralCount2 = dataVault.getInt("moralCount2", 0);
                Integer MoralCount = MoralCount2;
                // Each current key is overwritten by its partner ending in "2"; a partner never
                // written reads as 0 or "" and that value is stored.
                editor.putInt("moralCount", MoralCount);
                editor.commit();

                //Hitpoint Count
                Integer Hitpoints2 = dataVault.getInt("hitPointCount2", 0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();

                //Gold Count
                Integer Gold2 = dataVault.getInt("goldCount2", 0);
                Integer Gold = Gold2;
                editor.putInt("goldCount", Gold);
                editor.commit();

                editor.commit();

                //Weapon Type / Status
                String WeaponStatx = dataVault.getString("WeaponStat2", "");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat", Weapon);
                editor.commit();

                //Armor Type / Status
                String ArmorStatx = dataVault.getString("ArmorStat2", "");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat", Armor);
                editor.commit();

                //Gem Count
                Integer Gem2 = dataVault.getInt("gemCount2", 0);
                Integer Gem = Gem2;
                editor.putInt("gemCount", Gem);
                editor.commit();

                //Vial Count
                Integer Vial2 = dataVault.getInt("vialCount2", 0);
                Integer Vial = Vial2;
                editor.putInt("vialCount", Vial);
                editor.commit();

                //Assassin Sneak Skill Count
                Integer assassinSneakSkillPt2 = dataVault.getInt("assassinSneakSkill2", 0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();

                //Flamium Skill Count
                Integer FlamiumSkillCount2 = dataVault.getInt("FlamiumSkill2", 0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();

                //Weapon Skill Count
                Integer WeaponSkillCount2 = dataVault.getInt("WeaponSkill2", 0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                // No commit here; the commit after the bear trap put also writes this value
                // through the same editor.
                editor.putInt("WeaponSkill", WeaponSkillCount);

                //Character Generic Items
                //Bear Trap
                Integer bearTrap2 = dataVault.getInt("bearTrapCount2", 0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();

                // After a restore, play always resumes at Page74, whichever page the menu was
                // opened from.
                Intent nextPage = new Intent(this, Page74.class);
                startActivity(nextPage);
            }


        }

        if (item.getItemId() == R.id.SS) {
            Intent nextPage = new Intent(this, PageX10.class);
            startActivity(nextPage);
        }

        // The item checks are separate ifs, and a handled item still reaches the superclass call,
        // whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    //Back button disabler
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Sends the app to the background instead of going back
            moveTaskToBack(true);
        }

        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
