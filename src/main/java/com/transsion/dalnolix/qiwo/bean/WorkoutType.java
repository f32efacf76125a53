/*
 * Maps integer workout codes to enum constants and back, and translates some of those codes into a
 * second, coarser numbering. Each constant keeps its code in value, read through getValue.
 * valueOf(int) goes from code to constant through one explicit switch case per constant, and any
 * other code yields Unknown. valueOfcy takes the same codes, folds several of them onto one shared
 * number, and returns -1 for codes it does not list. The constant list and the valueOf switch have
 * to be kept in step, because a constant without a case can never be produced from its code.
 */
package com.transsion.dalnolix.qiwo.bean;

/**
 * Declaration order fixes ordinal() and values(), and these do not match the stored codes because
 * the codes skip numbers. OutdoorCycling is the fifth constant, so its ordinal is 4, but its value
 * is 5, so ordinal() cannot stand in for getValue().
 */
public enum  WorkoutType {
    //    "综合项目":{"value":0,"children":{}},
    Default(0),
    //    "室外走走":{"value":1,"children":{}},                      //1
    OutdoorWalking(1),
    //    "室外跑步":{"value":2,"children":{}},
    OutdoorRuning(2),                //2
    /**
     * Code 4 is not given to any constant, so valueOf(4) reaches the default branch and returns
     * Unknown.
     */
    SettingupExercise(3),                //3
    /**
     * Below 19 the unused codes are 4, 6, 8, 9, 12 and 18, and each of them resolves to Unknown in
     * valueOf.
     */
    OutdoorCycling(5),                //5
//    "登山":{"value":7,"children":{}},
    Mountainerring(7),                //7
    //    "室内骑行":{"value":10,"children":{}},
    IndoorCycling(10),                //10
    //    "抗阻训练":{"value":11,"children":{}},
    WeightTraining(11),                //11
    //    "室内走路":{"value":13,"children":{}},
    IndoorWalking(13),                //13
    //    "室内跑步":{"value":14,"children":{}},
    IndoorRunning(14),                //14
    //    "Yoga":{"value":15,"children":{}},
    Yoga(15),                //15
    //    "肌肉训练":{"value":16,"children":{}},
    StrengthTraining(16),                //16
    //    "椭圆机":{"value":17,"children":{}},
    EllipticalTraining(17),                //17
    //    "舞蹈":{"value":19,"children":{}},
    Dance(19),                //19
    //    "羽毛球":{"value":20,"children":{}},
    Badminton(20),                //20
    //    "篮球":{"value":21,"children":{}},
    Basketball(21),                //21
    //    "自由运动":{"value":22,"children":{}},
    FreeExercise(22),                //22
    //    "徒步健走":{"value":23,"children":{}},
    Hiking(23),                //23
    //    "越野跑":{"value":24,"children":{}},
    CrossCountry(24),                //24
    //    "划船机":{"value":25,"children":{}},
    RowingMachine(25),                //25
    //    "攀岩":{"value":26,"children":{}},
    Climbing(26),                //26
    //    "足球":{"value":27,"children":{}},
    Football(27),                //27
    //    "乒乓球":{"value":28,"children":{}},
    PingPong(28),                //28
    //    "橄榄球":{"value":29,"children":{}},
    Rugby(29),                //29
    //    "网球":{"value":30,"children":{}},
    Tennis(30),                //30
    //    "排球":{"value":31,"children":{}},
    Volleyball(31),                //31
    //    "摔跤":{"value":32,"children":{}},
    Wrestling(32),                //32
    //    "拳击":{"value":33,"children":{}},
    Boxing(33),                //33
    //    "普拉提":{"value":34,"children":{}},
    Pilates(34),                //34
    //    "嘻哈":{"value":35,"children":{}},
    HipHop(35),                //35
    //    "高尔夫":{"value":36,"children":{}},
    Golf(36),                //36
    //    "冲浪":{"value":37,"children":{}},
    Surfing(37),                //37
    //    "皮划艇":{"value":38,"children":{}},
    Canoeing(38),                //38
    //    "空门滑冰":{"value":39,"children":{}},
    IceSkating(39),                //39
    //    "跑步机":{"value":40,"children":{}},
    Treadmill(40),                //40
    //   "狩猎":{"value":41,"children":{}},
    Hunting(41),                //41
    //    "钓鱼":{"value":42,"children":{}},
    Fishing(42),                //42
    //"滑板":{"value":43,"children":{}},
    Skateboarding(43),                //43
    /**
     * Karate has a case in valueOf but none in valueOfcy, so valueOfcy(44) returns -1.
     */
    Karate(44),                //44
    //    "跳绳":{"value":45,"children":{}},
    RopeSkipping(45),                //45
    //   "板球":{"value":46,"children":{}},
    Cricket(46),                //46
    //    "伸展":{"value":47,"children":{}},
    Stretching(47),                //47
    //    "柔道":{"value":48,"children":{}},
    Judo(48),                //48
    //    "武术":{"value":49,"children":{}},
    MartialArts(49),                //49
    //    "体操":{"value":50,"children":{}},
    Gymnastic(50),                //50
    /**
     * valueOfcy lists the neighbouring code 52, which returns 0 with the walking group, but not
     * 51, so valueOfcy(51) returns -1.
     */
    SitupExercise(51),                //51
    //   "竞走":{"value":52,"children":{}},
    RaceWalking(52),                //52
    //  "马拉松":{"value":53,"children":{}},
    Marathon(53),                //53
    //   "独轮车":{"value":54,"children":{}},
    Unicycle(54),                //54
    //   "小轮车":{"value":55,"children":{}},
    BMX(55),                //55
    //    "轮滑":{"value":56,"children":{}},
    Rollerskating(56),                //56
    //   "腹肌轮":{"value":57,"children":{}},
    ABRoller(57),                //57
    //    "跑步机":{"value":58,"children":{}},
    WalkingMachine(58),                //58
    //  "呼啦圈":{"value":59,"children":{}},
    HulaHoop(59),                //59
    //    "飞镖":{"value":60,"children":{}},
    Darts(60),                //60
    //  "棒球":{"value":61,"children":{}},
    BaseBall(61),                //61
    //    "台球":{"value":62,"children":{}},
    Billiard(62),                //62
    //   "羽毛球":{"value":63,"children":{}},
    Shuttlecock(63),                //63
    //   "马球":{"value":64,"children":{}},
    Polo(64),                //64
    //    "壁球":{"value":65,"children":{}},
    Squash(65),                //65
    //    "保龄球":{"value":66,"children":{}},
    Bowling(66),                //66
    //  "瑜伽球":{"value":67,"children":{}},
    GymBall(67),                //67
    //    "曲棍球":{"value":68,"children":{}},
    Hockey(68),                //68
    //    "芭蕾舞":{"value":69,"children":{}},
    Ballet(69),                //69
    //   "快四步":{"value":70,"children":{}},
    QuickStep(70),                //70
    //   "吉特巴":{"value":71,"children":{}},
    Jive(71),                //71
    //   "肚皮舞":{"value":72,"children":{}},
    BellyDance(72),                //72
    //    "探戈":{"value":73,"children":{}},
    Tango(73),                //73
    //   "塑身":{"value":74,"children":{}},
    Shaping(74),                //74
    //   "钢管舞":{"value":75,"children":{}},
    PoleDance(75),                //75
    //  "恰恰":{"value":76,"children":{}},
    ChaCha(76),                //76
    //    "伦巴":{"value":77,"children":{}},
    Rumba(77),                //77
    //    "爵士舞":{"value":78,"children":{}},
    Jazz(78),                //78
    //    "桑巴":{"value":79,"children":{}},
    Samba(79),                //79
    //    "斗牛舞":{"value":80,"children":{}},
    PasoDoble(80),                //80
    //    "华尔兹":{"value":81,"children":{}},
    Waltz(81),                //81
    //    "泰拳":{"value":82,"children":{}},
    MuayThai(82),                //82
    //    "跆拳道":{"value":83,"children":{}},
    TaekWondo(83),                //83
    //    "自由搏击":{"value":84,"children":{}},
    FreeFight(84),                //84
    //    "散打":{"value":85,"children":{}},
    Sanda(85),                //85
    //    "截拳道":{"value":86,"children":{}},
    JeetKuneDo(86),                //86
    //    "混合格斗":{"value":87,"children":{}},
    MMA(87),                //87
    //    "踢拳":{"value":88,"children":{}},
    KickBoxing(88),                //88
    //  "太极拳":{"value":89,"children":{}},
    TaiChi(89),                //89
    //    "俄罗斯武术":{"value":90,"children":{}},
    Sambo(90),                //90
    //   "木兰拳":{"value":91,"children":{}},
    MulanQuan(91),                //91
    //  "相扑":{"value":92,"children":{}},
    Sumo(92),                //92
    //   "合气道":{"value":93,"children":{}},
    Aikido(93),                //93
    //    "飞盘":{"value":94,"children":{}},
    Frisbee(94),                //94
    //    "滑翔":{"value":95,"children":{}},
    Gliding(95),                //95
    //    "拔河":{"value":96,"children":{}},
    TugOfWar(96),                //96
    //   "热气球":{"value":97,"children":{}},
    HotAirBalloon(97),                //97
    //    "跑酷":{"value":98,"children":{}},
    Parkour(98),                //98
    //   "汽车比赛":{"value":99,"children":{}},
    CarRace(99),                //99
    //    "帆船":{"value":100,"children":{}},
    Sailing(100),                //100
    //   "摩托车比赛":{"value":101,"children":{}},
    MotorCycleRace(101),                //101
    //  "探险":{"value":102,"children":{}},
    Explore(102),                //102
    //   "汽艇":{"value":103,"children":{}},
    MotorBoat(103),                //103
    /**
     * Every code from Dance at 19 through OutdoorSwimming at 146 has a constant; codes 104 and 105
     * here are handled by valueOf but return -1 from valueOfcy.
     */
    Drift(104),                //104
    Rowing(105),                //105
    //    "蹦极":{"value":106,"children":{}},
    Bungee(106),                //106
    //    "跳伞":{"value":107,"children":{}},
    Parachuting(107),                //107
    //    "赛马":{"value":108,"children":{}},
    HorseRace(108),                //108
    //   "高强度间歇训练":{"value":109,"children":{}},
    HIIT(109),                //109
    //   "核心训练":{"value":110,"children":{}},
    CoreTraining(110),                //110
    //    "有氧训练":{"value":111,"children":{}},
    AerobicTraining(111),                //111
    //    "无氧训练":{"value":112,"children":{}},
    AnaerobicTraining(112),                //112
    //    "混合训练":{"value":113,"children":{}},
    MixedTraining(113),                //113
    //    "柔韧训练":{"value":114,"children":{}},
    FlexibilityTraining(114),                //114
    //    "冥想":{"value":115,"children":{}},
    Meditation(115),                //115
    //   "室内健身":{"value":116,"children":{}},
    IndoorFitness(116),                //116
    //  "踏步机":{"value":117,"children":{}},
    Stepping(117),                //117
    //    "赛艇":{"value":118,"children":{}},
    BoatRacing(118),                //118
    //   "遛狗":{"value":119,"children":{}},
    DogWalking(119),                //119
    //   "冰壶":{"value":120,"children":{}},
    Curling(120),                //120
    //   "户外滑冰":{"value":121,"children":{}},
    OutdoorIceSkating(121),                //121
    //   "室内滑冰":{"value":122,"children":{}},
    IndoorIceSkating(122),                //122
    //    "滑雪":{"value":123,"children":{}},
    Skting(123),                //123
    //   "冬季两项":{"value":124,"children":{}},
    Biathlon(124),                //124
    //    "手球":{"value":125,"children":{}},
    HandBall(125),                //125
    //    "垒球":{"value":126,"children":{}},
    SoftBall(126),                //126
    //  "槌球":{"value":127,"children":{}},
    Croquet(127),                //127
    //    "沙滩排球":{"value":128,"children":{}},
    BeachVolleyBall(128),                //128
    //    "室内躲避球":{"value":129,"children":{}},
    DodgeBall(129),                //129
    //   "美式足球":{"value":130,"children":{}},
    AmericanFootball(130),                //130
    //    "广场舞":{"value":131,"children":{}},
    SquareDance(131),                //131
    //  "交谊舞":{"value":132,"children":{}},
    BallRoomDance(132),                //132
    //    "尊巴":{"value":133,"children":{}},
    ZumBa(133),                //133
    //   "迪斯科":{"value":134,"children":{}},
    Disco(134),                //134
    //    "拉丁舞":{"value":135,"children":{}},
    Latin(135),                //135
    //    "踢踏舞":{"value":136,"children":{}},
    TapDance(136),                //136
    //    "击剑":{"value":137,"children":{}},
    Fencing(137),                //137
    //    "骑马":{"value":138,"children":{}},
    Horseriding(138),                //138
    //    "射箭":{"value":139,"children":{}},
    Archery(139),                //139
    //    "障碍赛跑":{"value":140,"children":{}},
    SteepLechase(140),                //140
    //    "浮空竞速":{"value":141,"children":{}},
    KiteFlying(141),                //141
    //    "单杆":{"value":142,"children":{}},
    HorizontalBar(142),                //142
    //    "双杠":{"value":143,"children":{}}
    ParallelBars(143),                //143
    //    "爬楼梯":{"value":144,"children":{}}
    StairsClimbing(144),                //144
    /**
     * IndoorSwimming and OutdoorSwimming, codes 145 and 146, are the highest codes before Unknown;
     * valueOfcy maps both to 7, so its result cannot tell them apart.
     */
    IndoorSwimming(145),                //145
    /**
     * Codes 147 to 254 have no constant and come back as Unknown from valueOf; a constant added
     * here also needs a matching case above default in valueOf, or its own code will map to
     * Unknown.
     */
    OutdoorSwimming(146),                //146
    //    "其他":{"value":255,"children":{}}
    Unknown(0xff)                //255
    ;
    /**
     * Holds the code written in the constant's declaration; only the constructor assigns it, and
     * getValue only reads it.
     */
    private int value;

    /**
     * Overloads the implicit valueOf(String) that every enum has; this one takes a code, not a
     * name. Example: valueOf(14) returns IndoorRunning, while valueOf(4), valueOf(-1) and
     * valueOf(300) all return Unknown. For each declared constant c, valueOf(c.getValue()) returns
     * c. An unlisted input is not kept, though: valueOf(4).getValue() is 255, not 4. The result is
     * never null.
     */
    public static WorkoutType valueOf(int type) {
        // Every branch below, default included, assigns workoutType, so the switch alone decides
        // the result.
        WorkoutType workoutType = Default;
        // Case order has no effect on the result; each label has to equal the code in the
        // declaration of the constant it assigns.
        switch (type) {
            case 0:
                workoutType = Default;
                break;
            case 1:
                workoutType = OutdoorWalking;
                break;
            case 2:
                workoutType = OutdoorRuning;
                break;
            case 3:
                workoutType = SettingupExercise;
                break;
            case 5:
                workoutType = OutdoorCycling;
                break;
            case 7:
                workoutType = Mountainerring;
                break;
            case 10:
                workoutType = IndoorCycling;
                break;
            case 11:
                workoutType = WeightTraining;
                break;
            case 13:
                workoutType = IndoorWalking;
                break;
            case 14:
                workoutType = IndoorRunning;
                break;
            case 15:
                workoutType = Yoga;
                break;
            case 16:
                workoutType = StrengthTraining;
                break;
            case 17:
                workoutType = EllipticalTraining;
                break;
            // From this case through case 146 the labels are consecutive, one for each code.
            case 19:
                workoutType = Dance;
                break;
            case 20:
                workoutType = Badminton;
                break;
            case 21:
                workoutType = Basketball;
                break;
            case 22:
                workoutType = FreeExercise;
                break;
            case 23:
                workoutType = Hiking;
                break;
            case 24:
                workoutType = CrossCountry;
                break;
            case 25:
                workoutType = RowingMachine;
                break;
            case 26:
                workoutType = Climbing;
                break;
            case 27:
                workoutType = Football;
                break;
            case 28:
                workoutType = PingPong;
                break;
            case 29:
                workoutType = Rugby;
                break;
            case 30:
                workoutType = Tennis;
                break;
            case 31:
                workoutType = Volleyball;
                break;
            case 32:
                workoutType = Wrestling;
                break;
            case 33:
                workoutType = Boxing;
                break;
            case 34:
                workoutType = Pilates;
                break;
            case 35:
                workoutType = HipHop;
                break;
            case 36:
                workoutType = Golf;
                break;
            case 37:
                workoutType = Surfing;
                break;
            case 38:
                workoutType = Canoeing;
                break;
            case 39:
                workoutType = IceSkating;
                break;
            case 40:
                workoutType = Treadmill;
                break;
            case 41:
                workoutType = Hunting;
                break;
            case 42:
                workoutType = Fishing;
                break;
            case 43:
                workoutType = Skateboarding;
                break;
            case 44:
                workoutType = Karate;
                break;
            case 45:
                workoutType = RopeSkipping;
                break;
            case 46:
                workoutType = Cricket;
                break;
            case 47:
                workoutType = Stretching;
                break;
            case 48:
                workoutType = Judo;
                break;
            case 49:
                workoutType = MartialArts;
                break;
            case 50:
                workoutType = Gymnastic;
                break;
            case 51:
                workoutType = SitupExercise;
                break;
            case 52:
                workoutType = RaceWalking;
                break;
            case 53:
                workoutType = Marathon;
                break;
            case 54:
                workoutType = Unicycle;
                break;
            case 55:
                workoutType = BMX;
                break;
            case 56:
                workoutType = Rollerskating;
                break;
            case 57:
                workoutType = ABRoller;
                break;
            case 58:
                workoutType = WalkingMachine;
                break;
            case 59:
                workoutType = HulaHoop;
                break;
            case 60:
                workoutType = Darts;
                break;
            case 61:
                workoutType = BaseBall;
                break;
            case 62:
                workoutType = Billiard;
                break;
            case 63:
                workoutType = Shuttlecock;
                break;
            case 64:
                workoutType = Polo;
                break;
            case 65:
                workoutType = Squash;
                break;
            case 66:
                workoutType = Bowling;
                break;
            case 67:
                workoutType = GymBall;
                break;
            case 68:
                workoutType = Hockey;
                break;
            case 69:
                workoutType = Ballet;
                break;
            case 70:
                workoutType = QuickStep;
                break;
            case 71:
                workoutType = Jive;
                break;
            case 72:
                workoutType = BellyDance;
                break;
            case 73:
                workoutType = Tango;
                break;
            case 74:
                workoutType = Shaping;
                break;
            case 75:
                workoutType = PoleDance;
                break;
            case 76:
                workoutType = ChaCha;
                break;
            case 77:
                workoutType = Rumba;
                break;
            case 78:
                workoutType = Jazz;
                break;
            case 79:
                workoutType = Samba;
                break;
            case 80:
                workoutType = PasoDoble;
                break;
            case 81:
                workoutType = Waltz;
                break;
            case 82:
                workoutType = MuayThai;
                break;
            case 83:
                workoutType = TaekWondo;
                break;
            case 84:
                workoutType = FreeFight;
                break;
            case 85:
                workoutType = Sanda;
                break;
            case 86:
                workoutType = JeetKuneDo;
                break;
            case 87:
                workoutType = MMA;
                break;
            case 88:
                workoutType = KickBoxing;
                break;
            case 89:
                workoutType = TaiChi;
                break;
            case 90:
                workoutType = Sambo;
                break;
            case 91:
                workoutType = MulanQuan;
                break;
            case 92:
                workoutType = Sumo;
                break;
            case 93:
                workoutType = Aikido;
                break;
            case 94:
                workoutType = Frisbee;
                break;
            case 95:
                workoutType = Gliding;
                break;
            case 96:
                workoutType = TugOfWar;
                break;
            case 97:
                workoutType = HotAirBalloon;
                break;
            case 98:
                workoutType = Parkour;
                break;
            case 99:
                workoutType = CarRace;
                break;
            case 100:
                workoutType = Sailing;
                break;
            case 101:
                workoutType = MotorCycleRace;
                break;
            case 102:
                workoutType = Explore;
                break;
            case 103:
                workoutType = MotorBoat;
                break;
            case 104:
                workoutType = Drift;
                break;
            case 105:
                workoutType = Rowing;
                break;
            case 106:
                workoutType = Bungee;
                break;
            case 107:
                workoutType = Parachuting;
                break;
            case 108:
                workoutType = HorseRace;
                break;
            case 109:
                workoutType = HIIT;
                break;
            case 110:
                workoutType = CoreTraining;
                break;
            case 111:
                workoutType = AerobicTraining;
                break;
            case 112:
                workoutType = AnaerobicTraining;
                break;
            case 113:
                workoutType = MixedTraining;
                break;
            case 114:
                workoutType = FlexibilityTraining;
                break;
            case 115:
                workoutType = Meditation;
                break;
            case 116:
                workoutType = IndoorFitness;
                break;
            case 117:
                workoutType = Stepping;
                break;
            case 118:
                workoutType = BoatRacing;
                break;
            case 119:
                workoutType = DogWalking;
                break;
            case 120:
                workoutType = Curling;
                break;
            case 121:
                workoutType = OutdoorIceSkating;
                break;
            case 122:
                workoutType = IndoorIceSkating;
                break;
            case 123:
                workoutType = Skting;
                break;
            case 124:
                workoutType = Biathlon;
                break;
            case 125:
                workoutType = HandBall;
                break;
            case 126:
                workoutType = SoftBall;
                break;
            case 127:
                workoutType = Croquet;
                break;
            case 128:
                workoutType = BeachVolleyBall;
                break;
            case 129:
                workoutType = DodgeBall;
                break;
            case 130:
                workoutType = AmericanFootball;
                break;
            case 131:
                workoutType = SquareDance;
                break;
            case 132:
                workoutType = BallRoomDance;
                break;
            case 133:
                workoutType = ZumBa;
                break;
            case 134:
                workoutType = Disco;
                break;
            case 135:
                workoutType = Latin;
                break;
            case 136:
                workoutType = TapDance;
                break;
            case 137:
                workoutType = Fencing;
                break;
            case 138:
                workoutType = Horseriding;
                break;
            case 139:
                workoutType = Archery;
                break;
            case 140:
                workoutType = SteepLechase;
                break;
            case 141:
                workoutType = KiteFlying;
                break;
            case 142:
                workoutType = HorizontalBar;
                break;
            case 143:
                workoutType = ParallelBars;
                break;
            case 144:
                workoutType = StairsClimbing;
                break;
            // The two highest explicit cases; any larger value, up to and past 255, falls through
            // to default.
            case 145:
                workoutType = IndoorSwimming;
                break;
            case 146:
                workoutType = OutdoorSwimming;
                break;
            // Catches the gaps 4, 6, 8, 9, 12 and 18, every value from 147 upward and every
            // negative value. Unknown's own code, 255, has no case either, so valueOf(255) reaches
            // Unknown through this branch.
            default:
                workoutType = Unknown;
        }
        return workoutType;
    }


    /**
     * Enum constructors are implicitly private; this one runs once per constant when the enum is
     * initialized, storing the number from that constant's declaration.
     */
    WorkoutType(int value) {
        this.value = value;
    }

    /**
     * Translates a workout code, in the same numbering as getValue and valueOf, into a separate
     * and coarser numbering. Several codes share one result, and unlisted codes return -1. Every
     * path returns an int literal, so the boxed Integer is never null. Example: valueOfcy(73)
     * falls through the dance group to 14, the same result as valueOfcy(133), while valueOfcy(44)
     * returns -1.
     */
    public static Integer valueOfcy(int type) {
        // Grouped labels fall through to one shared return, and the labels inside a group may
        // appear in any order.
        switch (type) {
            // Code 7 gives 8, and 8 has no constant, so passing this result back to valueOf would
            // yield Unknown rather than Mountainerring.
            case 7:
                //登山
                return 8;
            // Codes 27 and 130 share result 6.
            case 27://足球
            case 130://美式足球
                return 6;
            // Code 46 gives 13, which is also the WorkoutType code for IndoorWalking. Results here
            // belong to another numbering and cannot be read back as workout codes.
            case 46:
                //板球
                return 13;
            // Both swimming codes share result 7.
            case 145:
            case 146:
                return 7;
            // Twelve labels, 19 and 69 through 79, return 14.
            case 19:
            case 69:
            case 73:
            case 71:
            case 77:
            case 70:
            case 76:
            case 72:
            case 78:
            case 75:
            case 79:
            case 74:
                //舞蹈
                return 14;
            case 21://篮球
                //篮球
                return 5;
            case 2:
                //跑步
                return 1;
            // Codes 1, 52, 13, 58 and 119 share result 0. Zero is a real mapping here, distinct
            // from the -1 given to unlisted codes.
            case 1:
            case 52:
            case 13:
            case 58:
            case 119:
                //健走
                return 0;
            case 5:
                //骑行
                return 2;
            case 20:
                //羽毛球
                return 4;
            // Codes 131 through 136 form a second block that also returns 14, so all eighteen
            // codes across both dance blocks give the same result.
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
            case 136:
                //跳舞
                return 14;

            // Code 10 is the only input whose result equals the input.
            case 10:
                //室内骑行
                return 10;
            case 45:
                //跳绳
                return 3;
            case 15:
                //瑜伽
                return 12;
            case 16:
                //肌肉训练
                return 15;

            // The neighbouring inputs 14, 15, 16 and 17 return 16, 12, 15 and 11, so results do
            // not follow the order of the input codes.
            case 14:
                //室内跑步
                return 16;
            case 17:
                //椭圆机
                return 11;

            // Every unlisted code returns -1, including 0 for Default, 255 for Unknown and
            // in-between codes such as 44. Callers need to check for -1 before using the result.
            default:
                return -1;
        }
    }

    /**
     * Returns the declared code, for example 255 for Unknown; this is the number that valueOf(int)
     * and valueOfcy expect as input.
     */
    public int getValue() {
        return value;
    }

}
