/*
 * Applies this page's one-time effect on the player's stats and then offers a single way forward.
 * On first creation it raises moralCount by 1, lowers hitPointCount by 5 and raises goldCount by 5
 * in the "MyCondition" preferences. It opens PageX14 if hit points fall to zero or below. The p33
 * button leads to Page44. The options menu and the back key behave as on the other pages: return
 * to Page1, open PageX10, restore the checkpoint copies and open Page74, or move the task to the
 * background.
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

public class Page40 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page40);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //moralCount alignment increases by 1
        SharedPreferences moralDown = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
        // These changes run when the page opens. A recreated page, for example after rotation, comes
        // with a saved state and does not apply them again.
        if (savedInstanceState == null) {
            // A single editor collects all three stat changes, so the one commit below writes them
            // together.
            SharedPreferences.Editor editor = moralDown.edit();
            Integer MoralCount = moralDown.getInt("moralCount", 0);
            MoralCount = MoralCount + 1;
            editor.putInt("moralCount", MoralCount);

            //hit points lose 5
            SharedPreferences HP = moralDown;
            // HP is the same preferences object as moralDown under another name, and goldAdd below
            // is too. A missing hitPointCount reads as 0, so the first write stores -5.
            int Hitpoints = HP.getInt("hitPointCount", 0);
            Hitpoints = Hitpoints - 5;
            editor.putInt("hitPointCount", Hitpoints);

            //gold add 5
            SharedPreferences goldAdd = moralDown;
            Integer Gold = goldAdd.getInt("goldCount", 0);
            Gold = Gold + 5;
            editor.putInt("goldCount", Gold);
            // All three values are saved before the defeat check, so moral and gold keep their new
            // values even when PageX14 follows.
            editor.commit();

            // Worked example: 8 hit points become 3 and the page stays. 5 become 0, which reaches
            // the limit and opens PageX14.
            if(Hitpoints <= 0) {
                Intent nextPage = new Intent(Page40.this, PageX14.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // onCreate keeps running after this call, so this page still sets up its button
                // and stays in the task beneath PageX14.
                startActivity(nextPage);
            }
        }

        Button goPage44 = findViewById(R.id.p33);
        goPage44.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view){

                Intent nextPage = new Intent(Page40.this, Page44.class);
                nextPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // CLEAR_TOP closes any activities above an existing Page44 in the task instead of
                // stacking another copy of it.
                startActivity(nextPage);}});
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_page, menu);
        return true;}

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.rtmm){
            // Return to Maine Menu
            Intent nextPage = new Intent(this,Page1.class);
            startActivity(nextPage);}

        if (item.getItemId() == R.id.lflc) {
            // Load from last checkpoint
            SharedPreferences prefs = getSharedPreferences("MyCondition", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Reads 0 if no checkpoint count was ever stored. Counts below 3 show the toast and
            // change nothing; 3 or more restores the stats.
            int LastCheckpoint = prefs.getInt("LastCheckpointCount", 0);
            if (LastCheckpoint < 3){
                CharSequence text1 = "There is no last checkpoint";
                int duration1 = Toast.LENGTH_LONG;
                Toast toast1 = Toast.makeText(this, text1,duration1);
                toast1.show();
            }
            else if(LastCheckpoint >= 3){
                // Each live stat is replaced by its copy under the same key with 2 appended. This
                // also undoes the changes made when this page opened, because the copies are read
                // as they were saved.
                Integer MoralCount = prefs.getInt("moralCount2", 0);
                MoralCount = MoralCount;
                editor.putInt("moralCount", MoralCount);
                editor.commit();
                Integer Hitpoints = prefs.getInt("hitPointCount2", 0);
                Hitpoints = Hitpoints;
                editor.putInt("hitPointCount", Hitpoints);
                editor.commit();
                Integer Gold = prefs.getInt("goldCount2", 0);
                Gold = Gold;
                editor.putInt("goldCount", Gold);
                editor.commit();
                editor.commit();
                String Weapon = prefs.getString("WeaponStat2","");
                Weapon = Weapon;
                editor.putString("WeaponStat", Weapon);
                editor.commit();
                String Armor = prefs.getString("ArmorStat2","");
                Armor = Armor;
                editor.putString("ArmorStat", Armor);
                editor.commit();
                Integer Gem = prefs.getInt("gemCount2", 0);
                Gem = Gem;
                editor.putInt("gemCount", Gem);
                editor.commit();
                Integer Vial = prefs.getInt("vialCount2", 0);
                Vial = Vial;
                editor.putInt("vialCount", Vial);
                editor.commit();
                Integer assassinSneakSkillPt = prefs.getInt("assassinSneakSkill2",0);
                assassinSneakSkillPt = assassinSneakSkillPt;
                editor.putInt("assassinSneakSkill", assassinSneakSkillPt);
                editor.commit();
                Integer FlamiumSkillCount = prefs.getInt("FlamiumSkill2",0);
                FlamiumSkillCount = FlamiumSkillCount;
                editor.putInt("FlamiumSkill", FlamiumSkillCount);
                editor.commit();
                Integer WeaponSkillCount = prefs.getInt("WeaponSkill2",0);
                WeaponSkillCount = WeaponSkillCount;
                // WeaponSkill is saved by the commit after bearTrapCount, since it goes through
                // the same editor without a commit of its own.
                editor.putInt("WeaponSkill", WeaponSkillCount);
                Integer bearTrap = prefs.getInt("bearTrapCount2",0);
                bearTrap = bearTrap;
                editor.putInt("bearTrapCount", bearTrap);
                editor.commit();
                // Opened after the final commit, so Page74 reads the restored values.
                Intent nextPage74 = new Intent(this,Page74.class);
                startActivity(nextPage74);
            }
        }

        if (item.getItemId() == R.id.SS) {
            // Stats Screen
            Intent nextPage = new Intent(this,PageX10.class);
            startActivity(nextPage);
        }

        // The default handling runs for every item, including the three handled above, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }

    //"BACK" key
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Moves the whole task to the background instead of finishing this page. Returning
            // true consumes the back key so the default back action does not also run.
            moveTaskToBack(true);
        }
        // Other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event); }
}
