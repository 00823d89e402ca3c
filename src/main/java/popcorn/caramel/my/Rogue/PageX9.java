/*
 * Runs one game page whose two buttons and toolbar menu move the player between screens and
 * restore a saved checkpoint. All game state lives in the private "MyCondition" SharedPreferences
 * file. Restoring copies each checkpoint value, stored under a key ending in "2" or "x", into its
 * current-stat key, and only when LastCheckpointCount is at least 3. After a restore the player is
 * sent to Page74. The back key puts the whole task in the background instead of closing this page.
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

public class PageX9 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_x9);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar is what lets the items inflated in
        // onCreateOptionsMenu appear on it.
        setSupportActionBar(toolbar);


        Button button = findViewById(R.id.p33);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //move to page 1
                Intent intent1 = new Intent(PageX9.this, Page1.class);
                // With CLEAR_TOP, if a Page1 is already in the back stack, every activity above it
                // is finished and that Page1 comes to the front, so returning to page 1 does not
                // pile up screens.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }
        });
        Button button4 = findViewById(R.id.p34);
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same file and keys as the menu's checkpoint branch in
                // onOptionsItemSelected, so both paths restore identical state.
                SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
                // A missing counter reads as 0, so a new player gets the toast; for example a
                // stored 2 shows the toast and a stored 3 restores the checkpoint.
                if (LastCheckpoint<3) {
                    Toast.makeText(PageX9.this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
                }
                else if (LastCheckpoint>=3) {
                    // copy the checkpoint values ("...2" keys) back into the current stats
                    Integer MoralCount2 = sharedPreferences.getInt("moralCount2",0);
                    // getInt falls back to 0 when a checkpoint key was never written, so a missing
                    // stat is restored as 0 rather than left unchanged.
                    Integer MoralCount = MoralCount2;
                    editor.putInt("moralCount",MoralCount);
                    // commit writes every edit pending in this editor to storage synchronously on
                    // the UI thread; its boolean success result is not checked.
                    editor.commit();

                    Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2",0);
                    Integer Hitpoints = Hitpoints2;
                    editor.putInt("hitPointCount",Hitpoints);
                    editor.commit();

                    Integer Gold2 = sharedPreferences.getInt("goldCount2",0);
                    Integer Gold = Gold2;
                    editor.putInt("goldCount",Gold);
                    editor.commit();

                    editor.commit();

                    // Weapon and armor are strings, and an absent checkpoint value becomes the
                    // empty string in the current stat.
                    String WeaponStatx = sharedPreferences.getString("WeaponStat2","");
                    String Weapon = WeaponStatx;
                    editor.putString("WeaponStat",Weapon);
                    editor.commit();

                    String ArmorStatx = sharedPreferences.getString("ArmorStat2","");
                    String Armor = ArmorStatx;
                    editor.putString("ArmorStat",Armor);
                    editor.commit();

                    Integer Gem2 = sharedPreferences.getInt("gemCount2",0);
                    Integer Gem = Gem2;
                    editor.putInt("gemCount",Gem);
                    editor.commit();

                    Integer Vial2 = sharedPreferences.getInt("vialCount2",0);
                    Integer Vial = Vial2;
                    editor.putInt("vialCount",Vial);
                    editor.commit();

                    Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2",0);
                    Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                    editor.putInt("assassinSneakSkill",assassinSneakSkillPt);
                    editor.commit();

                    Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2",0);
                    Integer FlamiumSkillCount = FlamiumSkillCount2;
                    editor.putInt("FlamiumSkill",FlamiumSkillCount);
                    editor.commit();

                    Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2",0);
                    Integer WeaponSkillCount = WeaponSkillCount2;
                    // This put is only held in the editor until the commit after the bear trap put
                    // below, which writes it together with that value.
                    editor.putInt("WeaponSkill",WeaponSkillCount);

                    Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2",0);
                    Integer bearTrap = bearTrap2;
                    editor.putInt("bearTrapCount",bearTrap);
                    editor.commit();

                    // Page74 is started with no flags, so this page stays in the back stack
                    // beneath it.
                    Intent intent1 = new Intent(PageX9.this, Page74.class);
                    startActivity(intent1);
                }

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Returning true makes the inflated menu visible; false would hide it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.
        if (item.getItemId()==R.id.rtmm){
            //move to page 1
            Intent intent1 = new Intent(this, Page1.class);
            // Unlike the button at the top of onCreate, this start sets no CLEAR_TOP flag, so
            // activities already above an existing Page1 are not cleared.
            startActivity(intent1);
        }
        if (item.getItemId()==R.id.lflc){
            // Same restore sequence as the p34 button, with this activity as the Context for the
            // preferences and the toast.
            SharedPreferences sharedPreferences = getSharedPreferences("MyCondition", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The same threshold applies here: a stored 0, 1 or 2 only shows the toast and nothing
            // is written.
            int LastCheckpoint = sharedPreferences.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint<3) {
                Toast.makeText(this, "There is no last checkpoint", Toast.LENGTH_LONG).show();
            }
            else if (LastCheckpoint>=3) {
                // copy the checkpoint values ("...2" keys) back into the current stats
                Integer MoralCount2 = sharedPreferences.getInt("moralCount2",0);
                Integer MoralCount = MoralCount2;
                editor.putInt("moralCount",MoralCount);
                editor.commit();

                Integer Hitpoints2 = sharedPreferences.getInt("hitPointCount2",0);
                Integer Hitpoints = Hitpoints2;
                editor.putInt("hitPointCount",Hitpoints);
                editor.commit();

                Integer Gold2 = sharedPreferences.getInt("goldCount2",0);
                Integer Gold = Gold2;
                editor.putInt("goldCount",Gold);
                editor.commit();

                editor.commit();

                String WeaponStatx = sharedPreferences.getString("WeaponStat2","");
                String Weapon = WeaponStatx;
                editor.putString("WeaponStat",Weapon);
                editor.commit();

                String ArmorStatx = sharedPreferences.getString("ArmorStat2","");
                String Armor = ArmorStatx;
                editor.putString("ArmorStat",Armor);
                editor.commit();

                Integer Gem2 = sharedPreferences.getInt("gemCount2",0);
                Integer Gem = Gem2;
                editor.putInt("gemCount",Gem);
                editor.commit();

                Integer Vial2 = sharedPreferences.getInt("vialCount2",0);
                Integer Vial = Vial2;
                editor.putInt("vialCount",Vial);
                editor.commit();

                Integer assassinSneakSkillPt2 = sharedPreferences.getInt("assassinSneakSkill2",0);
                Integer assassinSneakSkillPt = assassinSneakSkillPt2;
                editor.putInt("assassinSneakSkill",assassinSneakSkillPt);
                editor.commit();

                Integer FlamiumSkillCount2 = sharedPreferences.getInt("FlamiumSkill2",0);
                Integer FlamiumSkillCount = FlamiumSkillCount2;
                editor.putInt("FlamiumSkill",FlamiumSkillCount);
                editor.commit();

                Integer WeaponSkillCount2 = sharedPreferences.getInt("WeaponSkill2",0);
                Integer WeaponSkillCount = WeaponSkillCount2;
                editor.putInt("WeaponSkill",WeaponSkillCount);

                Integer bearTrap2 = sharedPreferences.getInt("bearTrapCount2",0);
                Integer bearTrap = bearTrap2;
                editor.putInt("bearTrapCount",bearTrap);
                editor.commit();

                // As with the button, the player continues at Page74 only after all restored
                // values have been committed.
                Intent intent1 = new Intent(this, Page74.class);
                startActivity(intent1);
            }
        }
        // The three id checks are separate ifs rather than else-ifs, so each selection is tested
        // against every id.
        if (item.getItemId()==R.id.SS){

            // Opens PageX10 on top of this page without reading or changing any stored state.
            Intent intent1 = new Intent(this,PageX10.class);
            startActivity(intent1);

        }

        // The superclass result is returned even when one of the branches above handled the item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Sends the whole task to the background without finishing this activity, so reopening
            // the app resumes this page; the key is then reported as consumed, which stops the
            // default back action of closing the page.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
