-- A sample channel database for the device stand-in: categories, channels, the NWS ticker row and the settings rows.
CREATE TABLE canale (numecanal TEXT, gencanal TEXT, logocanal TEXT, strm TEXT, online TEXT);
INSERT INTO canale VALUES ('NWS', 'ss', '', 'Bine ati venit! Lista de canale a fost actualizata.', 'nu');
INSERT INTO canale VALUES ('Sport 1', 'ss', 'sport1', 'a1b2c3d4e5f60718293a4b5c6d7e8f9011223344', 'da');
INSERT INTO canale VALUES ('Stiri 24', 'ss', 'stiri24', 'b2c3d4e5f60718293a4b5c6d7e8f901122334455', 'da');
INSERT INTO canale VALUES ('Arena', 'ss', '', 'c3d4e5f60718293a4b5c6d7e8f90112233445566', 'da');
INSERT INTO canale VALUES ('Sport 2', 'ss', '', 'd4e5f60718293a4b5c6d7e8f9011223344556677', 'nu');
INSERT INTO canale VALUES ('Cinema', 'filme', '', 'e5f60718293a4b5c6d7e8f901122334455667788', 'da');
INSERT INTO canale VALUES ('Hituri', 'muzica', '', 'f60718293a4b5c6d7e8f90112233445566778899', 'da');
INSERT INTO canale VALUES ('Noapte', 'xxx', '', '0718293a4b5c6d7e8f90112233445566778899aa', 'da');
INSERT INTO canale VALUES ('XXX On/Off', 'SETARI', '', '', 'da');
INSERT INTO canale VALUES ('AceStream fara reclame', 'SETARI', '', 'https://downloads.example/acestream-noads.apk', 'da');
