/*
 * Platform Command that carries a Command2 in target and shares its label. Built without a type
 * argument, it is a SCREEN command.
 */
import javax.microedition.lcdui.Command;

final class MenuCommand extends Command {
    
    Command2 target;
    
    public MenuCommand(GameScreen canvas, Command2 item, int priority) {
        super(item.getLabel(), Command.SCREEN, priority);
        target = item;
    }
    
    public MenuCommand(GameScreen canvas, Command2 item, int type, int priority) {
        super(item.getLabel(), type, priority);
        target = item;
    }
    
}
