/*
 * Handles "/skill <Skill> levelUp" and "/skill <Skill> giveExp <Amount>" for players. Validation
 * runs in order: the action word, then the skill name, then, for giveExp, the amount, and the
 * first failure sends a red usage message and stops. Matching skills are found by name, ignoring
 * case, in SkillManager's skill list, and the call is delegated to that skill's levelUp or
 * giveExp. Console use has no effect.
 */
package main.commands;

import java.util.Arrays;

import main.commands.cmd.Command;
import main.skills.SkillManager;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SkillCommand extends Command {

    public SkillCommand() {
        super("Skills.skill", "The main command of the Skills plugin", Arrays.asList("<Skill> levelUp", "<Skill> giveExp <Amount>"), false, "skill");
    }

    @Override
    public void runConsole(String enteredCmd, String[] args) {

    }

    @Override
    public void run(Player p, String enteredCmd, String[] args) {

        // args[0] is the skill name and args[1] the action; fewer than two arguments, or an action
        // other than levelup/giveexp in any case, is a usage error.
        if(args == null || args.length < 2 || !(args[1].equalsIgnoreCase("levelup") || args[1].equalsIgnoreCase("giveexp"))){
            p.sendMessage(ChatColor.RED + "Wrong command usage. Please use this format " + ChatColor.AQUA + ChatColor.BOLD + "/skill <Skill> levelup" + ChatColor.RESET + ChatColor.RED + " or " + ChatColor.AQUA + ChatColor.BOLD + "/skill <Skill> giveExp <Amount>");
            return;
        }

        // Once this check passes, the later lookups by the same name always find a skill, so their
        // orElse(null) is never reached.
        if(SkillManager.SKILLS.stream().noneMatch(skill -> skill.getName().equalsIgnoreCase(args[0]))){
            p.sendMessage(ChatColor.RED + "No such skill " + ChatColor.WHITE + ChatColor.BOLD + args[0] + ChatColor.RESET + ChatColor.RED + " do " + ChatColor.AQUA + ChatColor.BOLD + "/skills" + ChatColor.RESET + ChatColor.RED + " to see all the skills");
            return;
        }

        if(args[1].equalsIgnoreCase("levelup")){
            SkillManager.SKILLS.stream().filter(skill -> skill.getName().equalsIgnoreCase(args[0])).findFirst().orElse(null).levelUp(p);
        }else if(args[1].equalsIgnoreCase("giveexp")){

            // The amount argument is required and must be a whole number that parses as an int.
            if(args.length < 3 || !String.valueOf(NumberUtils.toInt(args[2])).equals(args[2])){
                // NumberUtils.toInt returns 0 on bad input, so the round trip rejects "abc" ("0" ≠
                // "abc") and "05" ("5" ≠ "05"), while "12" and "-3" pass unchanged.
                p.sendMessage(ChatColor.RED + "Wrong command usage. Please use this format " + ChatColor.AQUA + ChatColor.BOLD + "/skill <Skill> giveexp <Amount>");
                return;
            }

            SkillManager.SKILLS.stream().filter(skill -> skill.getName().equalsIgnoreCase(args[0])).findFirst().orElse(null).giveExp(p, Integer.parseInt(args[2]));

            // The skill name is echoed as typed with only its first letter upper-cased, e.g.
            // "mINING" becomes "MINING", coloured with the skill's own colour.
            p.sendMessage(ChatColor.GREEN + "You have successfully given yourself " + ChatColor.BOLD + args[2] + ChatColor.BOLD + " EXP" + ChatColor.RESET + ChatColor.GREEN + " to " + ChatColor.RESET + SkillManager.SKILLS.stream().filter(skill -> skill.getName().equalsIgnoreCase(args[0])).findFirst().orElse(null).getColor() + ChatColor.BOLD + args[0].substring(0, 1).toUpperCase() + args[0].substring(1));
        }
    }

}
